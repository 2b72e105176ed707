/*
 * Binds one expandable turnover row. Each required view is looked up by id in the row and cast
 * into its holder field. The summary and detail views also get click listeners that call back into
 * the holder. `reset` nulls every field that `inject` set, so the holder no longer refers to the
 * row's views.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class MonthTurnoverSatisticActivity$TurnoverViewHolder$$ViewInjector {
    public static void inject(Finder finder, MonthTurnoverSatisticActivity$TurnoverViewHolder holder, Object source) {
        // This view is both kept as a field and made clickable, so it is held in a local until its
        // listener is attached.
        View statisticView = finder.findRequiredView(source, 2131493512, "field \'statisticLL\' and method \'clickStatisticLayout\'");
        holder.statisticLL = (LinearLayout) statisticView;
        statisticView.setOnClickListener(new MonthTurnoverSatisticActivity$TurnoverViewHolder$$ViewInjector$1(holder));
        holder.orderDateTV = (TextView) finder.findRequiredView(source, 2131493103, "field \'orderDateTV\'");
        holder.turnoverTV = (TextView) finder.findRequiredView(source, 2131493395, "field \'turnoverTV\'");
        holder.orderCountTV = (TextView) finder.findRequiredView(source, 2131493511, "field \'orderCountTV\'");
        holder.arrowExtendIV = (ImageView) finder.findRequiredView(source, 2131493513, "field \'arrowExtendIV\'");
        // Kept as a plain View because the holder only changes its visibility.
        holder.divideLine = finder.findRequiredView(source, 2131493469, "field \'divideLine\'");
        // Same pattern as the summary row: the detail layout becomes a field and also a tap
        // target.
        View detailView = finder.findRequiredView(source, 2131493514, "field \'detailLayout\' and method \'clickLayoutDetail\'");
        holder.detailLayout = detailView;
        detailView.setOnClickListener(new MonthTurnoverSatisticActivity$TurnoverViewHolder$$ViewInjector$2(holder));
        holder.payOnlineStatisticTV = (TextView) finder.findRequiredView(source, 2131493563, "field \'payOnlineStatisticTV\'");
        holder.payCashStaiticTV = (TextView) finder.findRequiredView(source, 2131493564, "field \'payCashStaiticTV\'");
    }

    /**
     * Only fields are cleared; the click listeners stay attached to the views.
     */
    public static void reset(MonthTurnoverSatisticActivity$TurnoverViewHolder holder) {
        holder.statisticLL = null;
        holder.orderDateTV = null;
        holder.turnoverTV = null;
        holder.orderCountTV = null;
        holder.arrowExtendIV = null;
        holder.divideLine = null;
        holder.detailLayout = null;
        holder.payOnlineStatisticTV = null;
        holder.payCashStaiticTV = null;
    }
}
