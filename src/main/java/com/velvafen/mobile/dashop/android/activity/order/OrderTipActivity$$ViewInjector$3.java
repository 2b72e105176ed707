/*
 * Click listener that the injector attaches to the increase button; each click calls increaseTip
 * on the activity given at construction.
 */
package com.velvafen.mobile.dashop.android.activity.order;

// Increase button listener for OrderTipActivity
class OrderTipActivity$$ViewInjector$3 implements android.view.View.OnClickListener {
  final OrderTipActivity activity;

  OrderTipActivity$$ViewInjector$3(OrderTipActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
      activity.increaseTip();
  }
}
