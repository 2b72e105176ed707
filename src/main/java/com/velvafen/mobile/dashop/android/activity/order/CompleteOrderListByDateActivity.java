/*
 * Lists completed orders for a single date passed in the launching Intent, using the paging and
 * row layout of FinishedOrderListBaseActivity. createIntent stores the date under the "date"
 * extra, and loadOrders reads it back. It then pages through getCompleteOrderList results the same
 * way the other order lists do.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Order;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.List;

import net.neevek.android.lib.ptr.OverScrollListView;

import org.json.JSONObject;

import retrofit.RetrofitError;

public class CompleteOrderListByDateActivity extends FinishedOrderListBaseActivity implements
		OverScrollListView.OnLoadMoreListener {

	/**
	 * Builds the launch Intent; the caller's date string is sent unchanged to the server on every
	 * page request.
	 */
	public static Intent createIntent(Activity act, String date) {
		return new Intent(act, CompleteOrderListByDateActivity.class).putExtra("date", date);
	}

	private String date;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("已完成订单");
	}

    @Override
	protected void loadOrders() {
		// The base onCreate calls loadOrders before this class's onCreate body runs, so the date
		// is read here on first use rather than in onCreate. If the extra is missing or empty, it
		// is looked up again on each call.
		if (TextUtils.isEmpty(date)) {
			date = getIntentExtras().getString("date");
		}
		DaShopApi.getClientV1_0().getCompleteOrderList(date, pageIndex, new DaShopCallback(this) {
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
