/*
 * Callback for the selfExpressOrder request sent by OrderListFragment$7: on success it removes
 * that listener's captured order from the fragment's adapter and shows a success toast.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class OrderListFragment$7$1 extends DaShopCallback {

	private final OrderListFragment$7 parent;

	OrderListFragment$7$1(OrderListFragment$7 listener, Activity activity,
		boolean showDialog) {
		super(activity, showDialog);
		parent = listener;
	}

	@Override
	public void onOk(ResponseBody result) {
		parent.fragment.adapter.remove(parent.order);
		Toasts.shortToastSuccess(getActivity(), "\u8BBE\u7F6E\u81EA\u914D\u9001\u6210\u529F");
	}
}
