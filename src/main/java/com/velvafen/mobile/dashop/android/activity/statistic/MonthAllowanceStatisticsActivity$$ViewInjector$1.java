/*
 * Forwards each click on the monthly bill list to the activity's onBillClick with the same
 * arguments, so click handling stays in the activity.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;
import android.widget.AdapterView;

final class MonthAllowanceStatisticsActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final MonthAllowanceStatisticsActivity activity;

  MonthAllowanceStatisticsActivity$$ViewInjector$1(MonthAllowanceStatisticsActivity activity) {
     this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
     this.activity.onBillClick(parent, view, position, id);
  }
}
