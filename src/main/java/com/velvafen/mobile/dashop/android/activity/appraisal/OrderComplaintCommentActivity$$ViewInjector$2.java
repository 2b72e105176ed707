/*
 * Click listener for the commit button. Each click calls the activity's onCommitClick, which sends
 * the complaint with the currently selected reason id.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.view.View;

final class OrderComplaintCommentActivity$$ViewInjector$2 implements View.OnClickListener {
  final OrderComplaintCommentActivity activity;

  OrderComplaintCommentActivity$$ViewInjector$2(OrderComplaintCommentActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onCommitClick();
  }
}
