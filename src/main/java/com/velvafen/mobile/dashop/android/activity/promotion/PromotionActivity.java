package com.velvafen.mobile.dashop.android.activity.promotion;

import android.os.Bundle;

import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.pelbeza.commons.tools.Toasts;

/**
 * Marketing menu. The discount item opens PlatformActListActivity. The coupon item only shows a
 * toast and opens nothing.
 */
public class PromotionActivity extends DashopBaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return 2130903114;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("营销");
    }

    @OnClick(2131493223)
    void onClickDiscountEvent() {
        startActivity(intent(PlatformActListActivity.class));
    }

    @OnClick(2131493224)
    void onClickCouponEvent() {
        Toasts.shortToast(this, 2131099761);
    }
}
