/*
 * Lists bills with their allowance totals, and tapping a row opens that bill's detail screen.
 * onCreate wires the adapter and the empty view, then loads. The request callback fills the
 * adapter, and retry repeats the load.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.Bill;
import com.pelbeza.commons.adapter.ModelAdapter;

import net.neevek.android.lib.ptr.OverScrollListView;

public class MonthAllowanceStatisticsActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.lv) OverScrollListView mLv;
    @InjectView(android.R.id.empty) TextView mEmptyView;

    ModelAdapter<Bill> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_month_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("活动补贴(过去30天)");

        initViews();
        loadData();
    }

    private void initViews() {
        adapter = new ModelAdapter<Bill>(this, MonthAllowanceStatisticsActivity$TurnoverViewHolder.class);
        mLv.setAdapter(adapter);
        mLv.setEmptyView(mEmptyView);
    }

    private void loadData() {
        showLoading();
        // The callback gets this activity as both owner and context, and results arrive through it
        // rather than as a return value.
        DaShopApi.getClientV1_0().getFinanceBill(new MonthAllowanceStatisticsActivity$1(this, this));
    }

    @Override
    protected void onRetry() {
        loadData();
    }

    /**
     * position is used directly as an adapter index, which matches only while the list has no
     * header rows.
     */
    @OnItemClick(R.id.lv) public void onBillClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(AllowanceDetailActivity.createIntent(this, adapter.getItem(position).getId()));
    }
}
