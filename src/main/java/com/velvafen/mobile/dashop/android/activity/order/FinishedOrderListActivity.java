/*
 * Shows the paged order list requested from getOrderList with the fixed argument "4", under its
 * own title. Rows come from the base class's adapter and click handling; this class only supplies
 * the request and how its response updates the list.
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

public class FinishedOrderListActivity extends FinishedOrderListBaseActivity implements
        OverScrollListView.OnLoadMoreListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("已结束订单");
	}

	@Override
	protected void loadOrders() {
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
				// pageAmount comes from optInt, so a missing field reads as 0 and turns load-more
				// off. Example with pageAmount 3: pages 1 and 2 each enable load-more and advance
				// pageIndex; after page 3 the test 3 < 3 fails and load-more is disabled.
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
