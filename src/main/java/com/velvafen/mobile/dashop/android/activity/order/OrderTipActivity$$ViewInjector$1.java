package com.velvafen.mobile.dashop.android.activity.order;

import android.text.Editable;
import android.text.TextWatcher;

// Forwards fee text changes to OrderTipActivity
class OrderTipActivity$$ViewInjector$1 implements TextWatcher {
  final OrderTipActivity activity;

  OrderTipActivity$$ViewInjector$1(OrderTipActivity activity) {
    this.activity = activity;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  /**
   * Only this callback forwards; the other two do nothing.
   */
  @Override public void afterTextChanged(Editable s) {
    activity.onFeeChanged(s);
  }
}
