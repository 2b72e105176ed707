/*
 * Click listener that the injector attaches to the confirm button; each click calls finishTip on
 * the activity given at construction.
 */
package com.velvafen.mobile.dashop.android.activity.order;

// Confirm button listener for OrderTipActivity
class OrderTipActivity$$ViewInjector$4 implements android.view.View.OnClickListener {
  final OrderTipActivity activity;

  OrderTipActivity$$ViewInjector$4(OrderTipActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
      activity.finishTip();
  }
}
