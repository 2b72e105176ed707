/*
 * Click listener that the view injector sets on the customer service button; each tap calls the
 * activity's callCustomerService.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;

class OrderCancelActivity$$ViewInjector$2 implements View.OnClickListener {
  final OrderCancelActivity activity;

  OrderCancelActivity$$ViewInjector$2(OrderCancelActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.callCustomerService();
  }
}
