/*
 * Watches the free-text reason field. As soon as its trimmed text is non-empty and the last reason
 * row exists, that row becomes the only checked selection, so typing a reason also selects the row
 * it belongs to. Only afterTextChanged acts; the other two hooks are empty.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class OrderCancelActivity$5 implements TextWatcher {
  final OrderCancelActivity activity;

  OrderCancelActivity$5(OrderCancelActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    if (!TextUtils.isEmpty(s.toString().trim()) && activity.reasonView != null) {
      if (!activity.reasonView.isChecked()) {
        if (activity.selectedView != null) {
          activity.selectedView.setChecked(false);
        }
        activity.reasonView.setChecked(true);
        activity.selectedView = activity.reasonView;
      }
    }
  }
}
