/*
 * Click listener that forwards any click to the promotion screen's onClickCouponEvent, which shows
 * a coupon toast.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.view.View;

final class PromotionActivity$$ViewInjector$2
    implements View.OnClickListener {
  final PromotionActivity activity;

  PromotionActivity$$ViewInjector$2(PromotionActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {

    activity.onClickCouponEvent();
  }
}
