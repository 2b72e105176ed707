/*
 * Binds the monthly list view and its empty-state text view from the layout, and attaches a click
 * listener that forwards to onBillClick. A lookup fails if the list or the android.R.id.empty view
 * is absent. reset clears both fields but leaves the listener on the view.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

import net.neevek.android.lib.ptr.OverScrollListView;

public class MonthAllowanceStatisticsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MonthAllowanceStatisticsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv' and method 'onItemClick'");
    target.mLv = (OverScrollListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new MonthAllowanceStatisticsActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = (TextView) view;
  }

  public static void reset(MonthAllowanceStatisticsActivity target) {
    target.mLv = null;
    target.mEmptyView = null;
  }
}
