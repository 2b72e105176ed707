/*
 * Shows a shop's current opening hours and, when a pending setting differs from them, the pending
 * hours in a second row. createIntent packs four strings, and onCreate reads them back under the
 * same keys. Editing goes through SetShopBusinessTimeActivity, and a RESULT_OK reply replaces the
 * pending pair and redraws the second row. Pressing back always returns the pending pair to the
 * caller with RESULT_OK.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;

/**
 * 营业时间
 */
public class ShopBusinessTimeActivity extends DashopBaseActionBarActivity {
    @InjectView(R.id.tv_shop_business_time) TextView shopBusinessTimeTV;
    @InjectView(R.id.ll_modified_business_time) LinearLayout modifiedBusinessTimeLL;
    @InjectView(R.id.tv_modified_business_time) TextView modifiedBusinesTimeTV;



    /**
     * Current hours as passed in; they fill the top row and are the baseline for
     * refreshTimeDisplay.
     */
    private String openTime;
    private String closeTime;

    /**
     * Pending hours: they start as passed in, are replaced after each accepted edit, and are
     * handed back on back press.
     */
    private String setOpenTime;
    private String setCloseTime;

    private final int requestCode = 100;

    /**
     * The four extra keys here must match the ones read in onCreate and written in onBackPressed.
     */
    public static Intent createIntent(Context context, String openTime, String closeTime, String setOpenTime, String setCloseTime) {
        return new Intent(context, ShopBusinessTimeActivity.class)
                .putExtra("shop_open_time", openTime)
                .putExtra("shop_close_time", closeTime)

                .putExtra("set_shop_open_time", setOpenTime)
                .putExtra("set_shop_close_time", setCloseTime);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_business_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        openTime = getIntentExtras().getString("shop_open_time");
        closeTime = getIntentExtras().getString("shop_close_time");

        setOpenTime = getIntentExtras().getString("set_shop_open_time");
        setCloseTime = getIntentExtras().getString("set_shop_close_time");

        // The return stops onCreate here, because refreshTimeDisplay calls openTime.equals and
        // would throw on a null open time.
        if (TextUtils.isEmpty(openTime) || TextUtils.isEmpty(closeTime)) {
            finish();
            return;
        }

        setTitle("营业时间");
        shopBusinessTimeTV.setText(openTime + " - " + closeTime);
        refreshTimeDisplay();

    }

    private void refreshTimeDisplay() {
        // The second row hides only when both halves match. For example, current "09:00"/"22:00"
        // against pending "09:00"/"21:00" shows the row with "09:00 - 21:00".
        if (openTime.equals(setOpenTime) && closeTime.equals(setCloseTime)) {
            modifiedBusinessTimeLL.setVisibility(View.GONE);
        } else {
            modifiedBusinesTimeTV.setText(setOpenTime + " - " + setCloseTime);
            modifiedBusinessTimeLL.setVisibility(View.VISIBLE);

        }
    }


    @OnClick(R.id.tv_business_time_modify)
    void modifyBusinessTime() {
        startActivityForResult(SetShopBusinessTimeActivity.createIntent(this, setOpenTime, setCloseTime), requestCode);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code is accepted here; only the result code is checked.
        if (Activity.RESULT_OK == resultCode) {
            setCloseTime = data.getStringExtra("set_shop_close_time");
            setOpenTime = data.getStringExtra("set_shop_open_time");
            refreshTimeDisplay();

        }
    }

    /**
     * The result is RESULT_OK even when nothing was edited, so the caller always receives the
     * pending pair.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("set_shop_open_time", setOpenTime);
        intent.putExtra("set_shop_close_time", setCloseTime);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }
}
