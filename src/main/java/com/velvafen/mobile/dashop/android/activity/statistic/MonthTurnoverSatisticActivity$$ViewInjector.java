/*
 * Binds the activity's list view and its empty-state text into the activity's fields by id, and
 * `reset` sets both fields back to null.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class MonthTurnoverSatisticActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.statistic.MonthTurnoverSatisticActivity target, Object source) {
    View view;
    // The description string names the field in the error that `findRequiredView` raises when no
    // view has this id.
    view = finder.findRequiredView(source, 2131493042, "field 'mLstv'");
    target.mLstv = (net.neevek.android.lib.ptr.OverScrollListView) view;
    view = finder.findRequiredView(source, android.R.id.empty, "field 'emptyViewTV'");
    target.emptyViewTV = (android.widget.TextView) view;
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.statistic.MonthTurnoverSatisticActivity target) {
    target.mLstv = null;
    target.emptyViewTV = null;
  }
}
