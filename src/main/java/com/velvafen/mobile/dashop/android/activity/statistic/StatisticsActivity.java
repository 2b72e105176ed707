/*
 * Shows today's turnover, order count and platform and supplier allowances, loaded on creation and
 * again on retry. It also links to the month turnover and month allowance screens. This request
 * goes through `getClientV2_0`, while the month screens use `getClientV1_0`.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import com.velvafen.mobile.dashop.android.R;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;

public class StatisticsActivity extends DashopBaseActionBarActivity {
    @InjectView(value = R.id.tv_today_orders_num) TextView mTodayOrdersNumTv;
    @InjectView(value = R.id.tv_today_platform_allowance) TextView mTodayPlatformAllowanceTv;
    @InjectView(value = R.id.tv_today_supplier_allowance) TextView mTodaySupplierAllowanceTv;
    @InjectView(value = R.id.tv_today_turnover) TextView mTodayTurnoverTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("\u6570\u636e\u7edf\u8ba1");
        this.loadData();
    }

    @OnClick(value = R.id.ll_watch_turnover) void onClickWatchTurnoverList() {
        // Opens the expandable `MonthTurnoverSatisticActivity`, not the plain
        // `MonthTurnoverStatisticsActivity`.
        this.startActivity(this.intent(MonthTurnoverSatisticActivity.class));
    }

    @OnClick(value = R.id.ll_watch_allowance) void onClickWatchAllowanceList() {
        this.startActivity(this.intent(MonthAllowanceStatisticsActivity.class));
    }

    private void loadData() {
        this.showLoading();
        // `showLoading` comes first, so the screen stays in its loading state until the callback
        // calls `showContent` or `showRetry`.
        DaShopApi.getClientV2_0().getWeekTurnover(new StatisticsActivity$1(this, this));
    }

    @Override
    protected void onRetry() {
        this.loadData();
    }
}
