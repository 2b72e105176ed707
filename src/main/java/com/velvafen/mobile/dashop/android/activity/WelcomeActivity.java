/*
 * Entry screen that sends a shop already stored in ShopInfo straight to the main tabs, and
 * otherwise shows the login button and waits for the login result. Both exits start InitService,
 * register a push alias, open MainTabActivity and finish, so back from the tabs does not return
 * here. Only the stored-shop path also refreshes the supplier info. onCreate always starts a
 * location request, whose outcomes are ignored, and keeps a database handle in db.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseFragmentActivity;
import com.velvafen.mobile.dashop.android.db.DBInstance;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.service.InitService;
import com.velvafen.mobile.dashop.android.utils.ShopDebugUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.utils.LocationUpdator;
import com.lidroid.xutils.DbUtils;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.pelbeza.commons.tools.DevUtil;

public class WelcomeActivity extends DashopBaseFragmentActivity {
    private DbUtils db;
    @InjectView(R.id.logoIV)
    ImageView logoIV;

    @InjectView(R.id.registerTV)
    TextView registerTV;

    @InjectView(R.id.loginTV)
    TextView loginTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startLocating();

        db = DBInstance.getDatabase();

        // A non-null ShopInfo.get() counts as an existing shop. That path leaves immediately, and
        // the login button stays hidden.
        if (ShopInfo.get() != null) {
            startService(new Intent(this, InitService.class));
            registerXGPush();
            // The result arrives through a callback, so MainTabActivity may start before the
            // stored ShopInfo is replaced.
            requestSupplierInfo();
            startActivity(createIntent(MainTabActivity.class));
            // Finishing after startActivity removes this screen from the back stack.
            finish();
        } else {
            showLoginButton();
        }


    }

    private void startLocating() {
        // The first argument is 60 * 1000 = 60000. All three listener methods are empty, so this
        // screen never reacts to a location result, failure or timeout.
        new LocationUpdator(60 * 1000, new LocationUpdator.LocationListener() {
            @Override
            public void onLocationChanged() {
                // do nothing
            }

            @Override
            public void onLocationFailed() {
                // do nothing
            }

            @Override
            public void onLocationTimeOut() {
                // do nothing
            }
        }).startLocation();
    }


    private void requestSupplierInfo() {
        DaShopApi.getClientV1_0().supplierInfo(ShopInfo.get().getId(), new DaShopCallback() {
            @Override
            public void onOk(ResponseBody response) {
                // The supplierInfo child of the response overwrites the stored ShopInfo.
                ShopInfo shopInfo = response.getContentChildAs("supplierInfo", ShopInfo.class);
                ShopInfo.put(shopInfo);
            }
        });
    }

    private void showLoginButton() {
        loginTV.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.registerTV)
    void onRegisterClick() {
    }

    @OnClick(R.id.loginTV)
    void onLoginClick() {
        startActivityForResult(createIntent(LoginActivity.class), 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK proceeds, whatever the request code. A cancelled login leaves this screen
        // showing its login button.
        if (resultCode == RESULT_OK) {
            startService(new Intent(this, InitService.class));
            registerXGPush();
            startActivity(createIntent(MainTabActivity.class));
            finish();
        }
    }

    @OnLongClick(R.id.logoIV)
    boolean onLogoLongClick() {
        // The API switch dialog opens only when DevUtil.isDebug() is true. Either way the method
        // returns false.
        if (DevUtil.isDebug()) {
            ShopDebugUtil.showApiSwitchDialog(WelcomeActivity.this);
        }
        return false;
    }

    private void registerXGPush() {
        // The alias is built from the stored shop's id, so nothing registers without one. For
        // example, id 42 registers as supplier_42 on the production host and as supplier_42_dev
        // elsewhere.
        if (ShopInfo.get() != null) {
            DevUtil.d("zf", "dashop startXGPush");
            XGPushConfig.enableDebug(this.getApplicationContext(), false);
            // Non-production hosts register under a separate "_dev" alias
            if (DaShopApi.isProductionHost()) {
                XGPushManager.registerPush(this.getApplicationContext(), "supplier_" + ShopInfo.get().getId());
            } else {
                XGPushManager.registerPush(this.getApplicationContext(), "supplier_" + ShopInfo.get().getId() + "_dev");
            }
        }
    }
}
