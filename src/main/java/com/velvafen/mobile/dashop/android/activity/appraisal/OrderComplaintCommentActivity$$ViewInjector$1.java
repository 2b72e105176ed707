/*
 * Item-click listener for the reason list. It keeps the activity it was given and passes each
 * click's parent, view, position and id to that activity's onReasonClick, which updates the
 * selection.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.view.View;
import android.widget.AdapterView;

final class OrderComplaintCommentActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final OrderComplaintCommentActivity activity;

  OrderComplaintCommentActivity$$ViewInjector$1(OrderComplaintCommentActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onReasonClick(parent, view, position, id);
  }
}
