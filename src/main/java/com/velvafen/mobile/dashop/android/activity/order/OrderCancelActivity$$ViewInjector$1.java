/*
 * Click listener that the view injector sets on the submit button; each tap calls the activity's
 * submitCancel.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;

class OrderCancelActivity$$ViewInjector$1 implements View.OnClickListener {
  final OrderCancelActivity activity;

  OrderCancelActivity$$ViewInjector$1(OrderCancelActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.submitCancel();
  }
}
