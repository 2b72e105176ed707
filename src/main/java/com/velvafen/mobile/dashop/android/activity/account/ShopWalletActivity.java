/*
 * Wallet menu screen with two buttons wired through its injector. One button opens the
 * goods-payment account screen. The other opens a web page for the delivery-fee wallet, whose
 * address is built from the current user's access token and user ID.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.os.Bundle;

import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.library.http.H5Host;
import com.velvafen.mobile.library.http.HttpInterceptor;

public class ShopWalletActivity extends DashopBaseActionBarActivity {

    @Override protected int getLayoutId() {
        return R.layout.activity_shop_wallet;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商家钱包");
    }

    @OnClick(R.id.btn_good_payment)
    void clickGoodPayment() {
        // intent() comes from the base activity and is given only the target activity class.
        startActivity(intent(GoodsPaymentAccountActivity.class));
    }

    @OnClick(R.id.btn_delivery_fee)
    void clickDeliveryFee() {
        // Reads the user ID and access token at click time, so the page opens for whoever is
        // logged in at that moment.
        int userId = HttpInterceptor.getUserId();
        startActivity(WebViewActivity.newIntent(this, H5Host.getLoginWalletUrl(HttpInterceptor.getAccessToken(), userId)));
    }


    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
