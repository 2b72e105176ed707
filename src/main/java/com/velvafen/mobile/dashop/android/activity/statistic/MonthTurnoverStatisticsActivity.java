/*
 * Shows the daily bills from the finance bill request as a plain list. `onCreate` sets the title,
 * attaches an adapter to the list and starts the request. The callback fills the adapter or
 * switches to retry, and `onRetry` repeats the request.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import com.velvafen.mobile.dashop.android.R;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.Bill;
import com.pelbeza.commons.adapter.ModelAdapter;

import net.neevek.android.lib.ptr.OverScrollListView;

public class MonthTurnoverStatisticsActivity extends DashopBaseActionBarActivity {
    ModelAdapter<Bill> adapter;
    /**
     * Bound through its numeric id; the list shows this view whenever the adapter has no items.
     */
    @InjectView(value = 16908292) TextView mEmptyView;
    @InjectView(value = R.id.lv_turnover) OverScrollListView mLv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_month_turnover_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("\u8425\u4e1a\u60c5\u51b5(\u8fc7\u53bb30\u5929)");
        this.initListView();
        this.loadData();
    }

    private void initListView() {
        this.adapter = new ModelAdapter<>(this, MonthTurnoverStatisticsActivity$TurnoverViewHolder.class);
        this.mLv.setAdapter(this.adapter);
        this.mLv.setEmptyView(this.mEmptyView);
    }

    private void loadData() {
        this.showLoading();
        // The activity is passed twice: once as the target whose adapter gets filled, and once as
        // the context for the base callback.
        DaShopApi.getClientV1_0().getFinanceBill(new MonthTurnoverStatisticsActivity$1(this, this));
    }

    @Override
    protected void onRetry() {
        this.loadData();
    }
}
