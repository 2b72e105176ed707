/*
 * Click listener that the view injector sets on its second view; each tap calls the activity's
 * openCompleteOrders.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;

class OrderMoreActivity$$ViewInjector$2 implements View.OnClickListener {
  final OrderMoreActivity activity;

  OrderMoreActivity$$ViewInjector$2(OrderMoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.openCompleteOrders();
  }
}
