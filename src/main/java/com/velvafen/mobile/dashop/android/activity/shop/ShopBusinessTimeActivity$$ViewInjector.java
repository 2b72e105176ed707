/*
 * Binds three views of the business-time screen into fields of ShopBusinessTimeActivity and routes
 * a click on a fourth view to its modifyBusinessTime method. The reset method clears the same
 * three fields. Each lookup uses findRequiredView, which fails if the view is absent, so the
 * layout must contain all four ids.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ShopBusinessTimeActivity$$ViewInjector {

  public static void inject(Finder finder, final ShopBusinessTimeActivity target, Object source) {
    target.shopBusinessTimeTV = (TextView) finder.findRequiredView(source, 2131493281, "field 'shopBusinessTimeTV'");
    target.modifiedBusinessTimeLL = (LinearLayout) finder.findRequiredView(source, 2131493282, "field 'modifiedBusinessTimeLL'");
    target.modifiedBusinesTimeTV = (TextView) finder.findRequiredView(source, 2131493283, "field 'modifiedBusinesTimeTV'");
    finder.findRequiredView(source, 2131493284, "method 'modifyBusinessTime'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.modifyBusinessTime();
        }
      });
  }

  public static void reset(ShopBusinessTimeActivity target) {
    target.shopBusinessTimeTV = null;
    target.modifiedBusinessTimeLL = null;
    target.modifiedBusinesTimeTV = null;
  }
}
