/*
 * Attaches three click listeners to required views found in source, one each for the reminder,
 * complete and canceled order lists. No view is kept in a field, which is why reset has nothing to
 * clear.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class OrderMoreActivity$$ViewInjector {
  public static void inject(Finder finder, final OrderMoreActivity target, Object source) {
    View view = finder.findRequiredView(source, 2131493184, "method 'onClickReminderOrders'");
    view.setOnClickListener(new OrderMoreActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131493185, "method 'onClickCompleteOrders'");
    view.setOnClickListener(new OrderMoreActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, 2131493186, "method 'onClickCanceledOrders'");
    view.setOnClickListener(new OrderMoreActivity$$ViewInjector$3(target));
  }

  public static void reset(OrderMoreActivity target) {
  }
}
