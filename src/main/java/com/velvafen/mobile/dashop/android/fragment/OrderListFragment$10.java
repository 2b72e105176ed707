package com.velvafen.mobile.dashop.android.fragment;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Order;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.List;

import retrofit.RetrofitError;

/**
 * Handles one page of the order list. It rebuilds the countdowns, appends or replaces rows, and
 * sets up paging.
 */
class OrderListFragment$10 extends DaShopCallback {

	private final OrderListFragment fragment;

	OrderListFragment$10(OrderListFragment orderListFragment, Activity activity) {
		super(activity);
		this.fragment = orderListFragment;
	}

	@Override
	public void onOk(ResponseBody response) {
		List orders = response.getContentChildsAs("order", Order.class);
		// The map and its ticking are shared by the three lists, and only the awaiting-courier
		// list (2) shows countdowns: the other lists leave them alone, or a later reply of theirs
		// would clear its entries and a second timer would tick them twice as fast.
		boolean countsDown = 2 == fragment.getArguments().getInt("order_status_flag");
		if (countsDown) {
			// Stopped first so no tick runs while countDownMap is being rebuilt.
			fragment.countDownTimer.cancel();
			if (1 == fragment.currentPage) {
				OrderListFragment.countDownMap.clear();
			}
			for (Order order : (List<Order>) orders) {
				// Only orders with a positive countdown and orderExpress 0 get a countdown entry.
				if (order.getCountDown() > 0 && order.getOrderExpress() == 0) {
					OrderListFragment.countDownMap.put(order.getOrderId(), order.getCountDown());
				}
			}
		}
		if (1 == fragment.currentPage) {
			fragment.mLstv.resetLoadMoreFooterView();
			fragment.adapter.setItems(orders);
			// itemCount tracks the rows loaded from the server. onLoadMore compares it with the
			// adapter count.
			fragment.itemCount = orders.size();
		} else {
			fragment.mLstv.finishLoadingMore();
			fragment.adapter.addItems(orders);
			fragment.itemCount += orders.size();
		}
		// A missing "pageAmount" reads as 0, which disables load more. Example: page 1 of 3
		// enables it and moves currentPage to 2.
		int pageTotal = response.getContentAsObject().optInt("pageAmount");
		if (fragment.currentPage < pageTotal) {
			fragment.mLstv.enableLoadMore(true);
			fragment.currentPage++;
		} else {
			fragment.mLstv.enableLoadMore(false);
		}
		fragment.showContent();
		if (countsDown && !OrderListFragment.countDownMap.isEmpty()) {
			// start() restarts the full duration each time a page arrives.
			fragment.countDownTimer.start();
		}
	}

	@Override
	protected void onError(RetrofitError error) {
		super.onError(error);
		fragment.mLstv.finishLoadingMore();
		fragment.showContent();
	}

	@Override
	public void handleFailure(ResponseBody responseBody) {
		super.handleFailure(responseBody);
		fragment.mLstv.finishLoadingMore();
		fragment.showContent();
	}
}
