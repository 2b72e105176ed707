/*
 * Looks up each of the three text views of a plain turnover row in the row view, casts it into its
 * holder field, and nulls them on reset. No click listeners are attached.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class MonthTurnoverStatisticsActivity$TurnoverViewHolder$$ViewInjector {
    public static void inject(Finder finder, MonthTurnoverStatisticsActivity$TurnoverViewHolder holder, Object source) {
        holder.mDateTv = (TextView) finder.findRequiredView(source, 2131493103, "field \'mDateTv\'");
        holder.mTurnoverTv = (TextView) finder.findRequiredView(source, 2131493395, "field \'mTurnoverTv\'");
        holder.mTotalNumTv = (TextView) finder.findRequiredView(source, 2131493511, "field \'mTotalNumTv\'");
    }

    public static void reset(MonthTurnoverStatisticsActivity$TurnoverViewHolder holder) {
        holder.mDateTv = null;
        holder.mTurnoverTv = null;
        holder.mTotalNumTv = null;
    }
}
