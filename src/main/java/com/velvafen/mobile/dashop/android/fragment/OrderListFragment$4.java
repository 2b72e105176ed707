package com.velvafen.mobile.dashop.android.fragment;

import android.content.DialogInterface;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.Order;

/**
 * Cancel button of the cancel-order dialog.
 */
class OrderListFragment$4 implements DialogInterface.OnClickListener {

	final OrderListFragment fragment;
	final Order order;


	OrderListFragment$4(OrderListFragment orderListFragment, Order order) {
		this.fragment = orderListFragment;
		this.order = order;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The id sent is that of the captured order. The row removed
		// on success is the captured order.
		DaShopApi.getClientV1_0().cancelOrder(order.getOrderId(),
				new OrderListFragment$4$1(this, fragment.getActivity(), true));

	}
}
