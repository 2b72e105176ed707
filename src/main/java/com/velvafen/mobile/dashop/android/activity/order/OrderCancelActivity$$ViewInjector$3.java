/*
 * Click listener that the view injector sets on its third view; each tap calls the activity's
 * callDada.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;

class OrderCancelActivity$$ViewInjector$3 implements View.OnClickListener {
  final OrderCancelActivity activity;

  OrderCancelActivity$$ViewInjector$3(OrderCancelActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.callDada();
  }
}
