/*
 * Binds the four text fields of the statistics summary screen and attaches click listeners to two
 * more views that open the detailed lists.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class StatisticsActivity$$ViewInjector {
    /**
     * Each lookup is required, so a layout that lacks any of these ids stops the binding.
     */
    public static void inject(Finder finder, StatisticsActivity activity, Object source) {
        activity.mTodayTurnoverTv = (TextView) finder.findRequiredView(source, 2131493331, "field \'mTodayTurnoverTv\'");
        activity.mTodayOrdersNumTv = (TextView) finder.findRequiredView(source, 2131493332, "field \'mTodayOrdersNumTv\'");
        activity.mTodayPlatformAllowanceTv = (TextView) finder.findRequiredView(source, 2131493334, "field \'mTodayPlatformAllowanceTv\'");
        activity.mTodaySupplierAllowanceTv = (TextView) finder.findRequiredView(source, 2131493335, "field \'mTodaySupplierAllowanceTv\'");
        // These two views are only tap targets; no field keeps them, so `reset` has nothing to
        // clear for them.
        finder.findRequiredView(source, 2131493333, "method \'onClickWatchTurnoverList\'").setOnClickListener(new StatisticsActivity$$ViewInjector$1(activity));
        finder.findRequiredView(source, 2131493336, "method \'onClickWatchAllowanceList\'").setOnClickListener(new StatisticsActivity$$ViewInjector$2(activity));
    }

    public static void reset(StatisticsActivity activity) {
        activity.mTodayTurnoverTv = null;
        activity.mTodayOrdersNumTv = null;
        activity.mTodayPlatformAllowanceTv = null;
        activity.mTodaySupplierAllowanceTv = null;
    }
}
