/*
 * Shows a paged list of orders fetched with getOrderList and the fixed argument "4". It reuses the
 * list, adapter and detail navigation of FinishedOrderListBaseActivity. The base onCreate calls
 * loadOrders once, and each load-more gesture calls it again. The callback then decides whether to
 * replace or append rows and advances the shared pageIndex.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.os.Bundle;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Order;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView;

import org.json.JSONObject;

import retrofit.RetrofitError;

public class CompleteOrderListActivity extends FinishedOrderListBaseActivity implements
        OverScrollListView.OnLoadMoreListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("已完成订单");
	}

	@Override
	protected void loadOrders() {
		// Requests the page held in pageIndex. pageIndex only moves forward inside onOk, so a
		// failed request leaves it unchanged and the next load retries the same page.
		DaShopApi.getClientV1_0().getOrderList(pageIndex, "4", new DaShopCallback(this) {
            @Override
            public void onOk(ResponseBody rb) {
                List<Order> newOrders = rb.getContentChildsAs("order", Order.class);
                if (1 == pageIndex) {
					mLstv.resetLoadMoreFooterView();
					orderAdapter.setItems(newOrders);
				} else {
                    mLstv.finishLoadingMore();
                    orderAdapter.addItems(newOrders);
				}

				JSONObject jsOrders = rb.getContentAsObject();
				int pageAmount = jsOrders.optInt("pageAmount");
				if (pageIndex < pageAmount) {
					mLstv.enableLoadMore(true);
					pageIndex++;
				} else {
					mLstv.enableLoadMore(false);
				}

				showContent();
			}

			@Override
            protected void onError(RetrofitError err) {
                super.onError(err);
                mLstv.finishLoadingMore();
                showContent();
			}

			@Override
            public void handleFailure(ResponseBody rb) {
				super.handleFailure(rb);
                mLstv.finishLoadingMore();
                showContent();
			}
		});
	} 
}
