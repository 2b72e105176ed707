/*
 * Wires the promotion screen's two entry views to click handlers; no fields are stored, so reset
 * has nothing to clear.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.view.View;

import butterknife.ButterKnife;

public class PromotionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PromotionActivity target, Object source) {
    View view;
    // The view is looked up only to attach its listener, then dropped.
    view = finder.findRequiredView(source, 2131493223, "method 'onClickDiscountEvent'");
    view.setOnClickListener(
      new PromotionActivity$$ViewInjector$1(target)
    );
    view = finder.findRequiredView(source, 2131493224, "method 'onClickCouponEvent'");
    view.setOnClickListener(
      new PromotionActivity$$ViewInjector$2(target)
    );
  }

  public static void reset(PromotionActivity target) {
  }
}
