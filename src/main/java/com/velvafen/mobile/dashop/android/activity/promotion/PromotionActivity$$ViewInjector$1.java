/*
 * Click listener that forwards any click to the promotion screen's onClickDiscountEvent, which
 * opens the platform activity list.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.view.View;

final class PromotionActivity$$ViewInjector$1
    implements View.OnClickListener {
  final PromotionActivity activity;

  PromotionActivity$$ViewInjector$1(PromotionActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {

    activity.onClickDiscountEvent();
  }
}
