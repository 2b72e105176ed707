package com.velvafen.mobile.dashop.android.activity.statistic;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;

/**
 * Shows today's figures plus links to the turnover and allowance lists.
 */
public class StatisticsActivity extends DashopBaseActionBarActivity {
    @InjectView(value = 2131493332) TextView mTodayOrdersNumTv;
    @InjectView(value = 2131493334) TextView mTodayPlatformAllowanceTv;
    @InjectView(value = 2131493335) TextView mTodaySupplierAllowanceTv;
    @InjectView(value = 2131493331) TextView mTodayTurnoverTv;

    @Override
    protected int getLayoutId() {
        return 2130903139;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("\u6570\u636e\u7edf\u8ba1");
        this.loadData();
    }

    /**
     * Wired through the injector's listener, so this id must stay in sync with
     * StatisticsActivity$$ViewInjector.
     */
    @OnClick(value = 2131493333) void onClickWatchTurnoverList() {
        this.startActivity(this.intent(MonthTurnoverSatisticActivity.class));
    }

    @OnClick(value = 2131493336) void onClickWatchAllowanceList() {
        this.startActivity(this.intent(MonthAllowanceStatisticsActivity.class));
    }

    private void loadData() {
        // The loading state stays until today's figures arrive or the retry view is shown.
        this.showLoading();
        DaShopApi.getClientV2_0().getWeekTurnover(new StatisticsActivity$1(this, this));
    }

    @Override
    protected void onRetry() {
        this.loadData();
    }
}
