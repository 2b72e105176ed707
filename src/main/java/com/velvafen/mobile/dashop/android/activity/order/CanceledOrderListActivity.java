/*
 * Lists canceled orders through paging state, a list view and an adapter inherited from
 * FinishedOrderListBaseActivity. loadOrders requests page pageIndex with the fixed filter "5", and
 * CanceledOrderListActivity$1 handles the response.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.os.Bundle;

import com.velvafen.mobile.dashop.android.http.DaShopApi;

import net.neevek.android.lib.ptr.OverScrollListView.OnLoadMoreListener;

public class CanceledOrderListActivity extends FinishedOrderListBaseActivity implements OnLoadMoreListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已取消订单");
    }

    @Override
    protected void loadOrders() {
        DaShopApi.getClientV1_0().getOrderList(this.pageIndex, "5", new CanceledOrderListActivity$1(this, this));
    }
}
