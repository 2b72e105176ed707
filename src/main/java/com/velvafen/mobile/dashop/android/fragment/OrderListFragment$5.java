/*
 * Callback for callStationExpress2's request: on success it removes the captured order from the
 * adapter, shows a success toast and calls loadData.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Order;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class OrderListFragment$5 extends DaShopCallback {

	private final OrderListFragment fragment;
	private final Order order;

	OrderListFragment$5(OrderListFragment fragment, Activity activity,
						boolean showDialog, Order order) {
		super(activity, showDialog);
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public void onOk(ResponseBody result) {
		fragment.adapter.remove(order);
		Toasts.shortToastSuccess(getActivity(), "\u9A7B\u5E97\u914D\u9001\u8BF7\u6C42\u6210\u529F");
		// loadData fetches the page held in the fragment's currentPage at this moment.
		fragment.loadData();
	}
}
