/*
 * Promotion menu screen with no state of its own: one entry opens the platform activity list and
 * the other shows the coupon_coming_soon toast. Both handlers are bound to layout views through
 * ButterKnife click annotations.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import com.velvafen.mobile.dashop.android.R;

import android.os.Bundle;

import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.pelbeza.commons.tools.Toasts;

public class PromotionActivity extends DashopBaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("营销");
    }

    @OnClick(R.id.ll_platform_act)
    void onClickDiscountEvent() {
        // Started without a request code, so no result comes back to this screen.
        startActivity(intent(PlatformActListActivity.class));
    }

    @OnClick(R.id.ll_coupon)
    void onClickCouponEvent() {
        Toasts.shortToast(this, R.string.coupon_coming_soon);
    }
}
