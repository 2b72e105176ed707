/*
 * Click listener that the injector attaches to the decrease button; each click calls decreaseTip
 * on the activity given at construction.
 */
package com.velvafen.mobile.dashop.android.activity.order;

// Decrease button listener for OrderTipActivity
class OrderTipActivity$$ViewInjector$2 implements android.view.View.OnClickListener {
  final OrderTipActivity activity;

  OrderTipActivity$$ViewInjector$2(OrderTipActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
      activity.decreaseTip();
  }
}
