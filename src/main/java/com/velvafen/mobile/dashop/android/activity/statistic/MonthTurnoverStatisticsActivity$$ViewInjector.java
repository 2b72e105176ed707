/*
 * Binds the list view and the empty-state text of the plain turnover screen into its fields by id,
 * and nulls both on reset.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import net.neevek.android.lib.ptr.OverScrollListView;

public class MonthTurnoverStatisticsActivity$$ViewInjector {
    public static void inject(Finder finder, MonthTurnoverStatisticsActivity activity, Object source) {
        activity.mLv = (OverScrollListView) finder.findRequiredView(source, 2131493121, "field \'mLv\'");
        // The description string names the field in the error raised when the id is absent.
        activity.mEmptyView = (TextView) finder.findRequiredView(source, 16908292, "field \'mEmptyView\'");
    }

    public static void reset(MonthTurnoverStatisticsActivity activity) {
        activity.mLv = null;
        activity.mEmptyView = null;
    }
}
