/*
 * Shows one bill's allowance summary in a list header and its orders in a paged list. onCreate
 * reads the bill id, sets pageIndex to 1, builds the header, footer and adapter, and then starts
 * the first load. Each later load, from retry or load-more, runs a fresh background task that
 * reads and updates this activity's package-visible fields.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.pojo.BillDetail;
import com.velvafen.mobile.dashop.android.pojo.BillOrder;
import com.pelbeza.commons.adapter.ModelAdapter;

import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView;

public class AllowanceDetailActivity extends DashopBaseActionBarActivity implements
        OverScrollListView.OnLoadMoreListener {
    @InjectView(R.id.orderlist_lz) OverScrollListView mLstv;

    TextView dateTv;
    TextView platformAllowanceTv;
    TextView supplierAllowanceTv;
    String platformAllowanceFormat = "平台补贴: %s元";
    String supplierAllowanceFormat = "商户承担: %s元";

    ModelAdapter<BillOrder> adapter;

    int billId;
    int pageIndex;
    int pageAmount;
    BillDetail bill;
    List<BillOrder> orders;

    /**
     * Callers should start the screen through this intent, since onCreate reads the bill id from
     * the same "bill_id" extra.
     */
    public static Intent createIntent(Context context, int billId) {
        Intent intent = new Intent(context, AllowanceDetailActivity.class);
        intent.putExtra("bill_id", billId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allowance_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billId = getIntentExtras().getInt("bill_id");
        pageIndex = 1;
        setTitle("补贴明细");

        initViews();
        loadData();
    }

    private void initViews() {
        View headerItem = View.inflate(getActivity(), R.layout.header_allowance_detail, null);
        dateTv = ButterKnife.findById(headerItem, R.id.tv_allowance_date);
        platformAllowanceTv = ButterKnife.findById(headerItem, R.id.tv_platform_allowance);
        supplierAllowanceTv = ButterKnife.findById(headerItem, R.id.tv_supplier_allowance);
        // The header is added before the adapter is set and is not selectable. Its text views are
        // kept as fields because the task fills them.
        mLstv.addHeaderView(headerItem, null, false);

        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_pull_to_more, null);
        mLstv.setPullToLoadMoreFooterView(footerView);
        mLstv.setOnLoadMoreListener(this);

        adapter = new ModelAdapter<BillOrder>(getActivity(), AllowanceDetailActivity$BillOrderViewHolder.class);
        mLstv.setAdapter(adapter);
    }

    private void loadData() {
        showLoading();
        // A new task is created for each load, since each task reads pageIndex when it runs, and
        // the bill detail is fetched again every time.
        new AllowanceDetailActivity$1(this, getActivity()).exec();
    }

    @Override
    protected void onRetry() {
        loadData();
    }

    @Override
    public void onLoadMore() {
         // Load-more reuses loadData, so it also shows the loading state and refetches the bill
         // detail before the next page.
         loadData();
    }

}
