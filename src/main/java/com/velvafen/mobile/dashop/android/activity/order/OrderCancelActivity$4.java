/*
 * Click listener on each reason row that keeps the rows to a single selection. Tapping a row other
 * than the current one unchecks the previous row, checks the tapped row and stores it in
 * selectedView. Moving away from the last row clears the free-text field, while selecting that row
 * focuses the field and opens the soft keyboard. Tapping the row that is already selected does
 * nothing.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;

class OrderCancelActivity$4 implements View.OnClickListener {
  final OrderCancelActivity activity;

  OrderCancelActivity$4(OrderCancelActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    if ((activity.selectedView == null) || (activity.selectedView != v)) {
      if (activity.selectedView != null) {
        if (activity.reasonView == activity.selectedView) {
          activity.otherReasonEdit.setText("");
        }
        activity.selectedView.setChecked(false);
      }
      ((CheckedTextView)v).setChecked(true);
      activity.selectedView = ((CheckedTextView)v);
      if (v == activity.reasonView) {
        activity.otherReasonEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager)activity.otherReasonEdit.getContext().getSystemService("input_method");

        imm.showSoftInput(activity.otherReasonEdit, 0);
      }
    }
  }
}
