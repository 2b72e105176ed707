/*
 * Click listener that the view injector sets on its first view; each tap calls the activity's
 * openReminderOrders.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;

class OrderMoreActivity$$ViewInjector$1 implements View.OnClickListener {
  final OrderMoreActivity activity;

  OrderMoreActivity$$ViewInjector$1(OrderMoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.openReminderOrders();
  }
}
