/*
 * Click listener that the view injector sets on its third view; each tap calls the activity's
 * openCanceledOrders.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;

class OrderMoreActivity$$ViewInjector$3 implements View.OnClickListener {
  final OrderMoreActivity activity;

  OrderMoreActivity$$ViewInjector$3(OrderMoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.openCanceledOrders();
  }
}
