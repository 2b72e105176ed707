/*
 * Callback for the cancel request sent by OrderListFragment$4: on success it removes the order
 * captured by that listener from the fragment's adapter and shows a success toast.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class OrderListFragment$4$1
	extends DaShopCallback {

	private final OrderListFragment$4 parent;


	OrderListFragment$4$1(OrderListFragment$4 pt, Activity activity, boolean showDialog) {
		super(activity, showDialog);
		parent = pt;
	}

	@Override
	public void onOk(ResponseBody result) {
		parent.fragment.adapter.remove(parent.order);
		Toasts.shortToastSuccess(getActivity(), "\u53D6\u6D88\u8BA2\u5355\u6210\u529F");
	}
}
