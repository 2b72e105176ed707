/*
 * Shows the daily bills from the finance bill request in a list whose rows open to show online and
 * cash breakdowns. `onCreate` resets the shared expansion list, builds the adapter and starts the
 * request. The callback then fills the adapter or switches to the retry state, and `onRetry`
 * repeats the request.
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

import java.util.ArrayList;
import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView;

public class MonthTurnoverSatisticActivity extends DashopBaseActionBarActivity{

    @InjectView(R.id.lstv) OverScrollListView mLstv;
    @InjectView(android.R.id.empty) TextView emptyViewTV;
    /**
     * Read by the row holder; the first %s is the amount and the second is the order count.
     */
    static String amountFormat ="￥%s/%s单";

    // Adapter positions of the items whose detail row is shown
    static List<Integer> expandedPositions;
    ModelAdapter<Bill> adapter;

    @Override protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before loading, so the row holders and the callback find a list, and a newly created
        // screen starts with every row closed.
        expandedPositions = new ArrayList<>();
        setTitle("营业统计（最近30日）");
        initListView();
        loadData();
    }

    private void initListView(){
        mLstv.setEmptyView(emptyViewTV);
        adapter = new ModelAdapter<>(getActivity(), MonthTurnoverSatisticActivity$TurnoverViewHolder.class);
        mLstv.setAdapter(adapter);
    }

    private void loadData(){
        showLoading();
        // The loading state stays until the callback calls `showContent` or `showRetry`.
        DaShopApi.getClientV1_0().getFinanceBill(new MonthTurnoverSatisticActivity$1(this, getActivity()));
    }

    @Override protected void onRetry() {
        loadData();
    }
}
