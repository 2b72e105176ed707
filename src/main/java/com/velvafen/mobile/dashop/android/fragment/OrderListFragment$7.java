/*
 * Confirm listener for the self-delivery dialog: sends selfExpressOrder for the order captured
 * when the dialog was built, so a later change of selectedPosition does not change which order is
 * sent.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.content.DialogInterface;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.Order;

class OrderListFragment$7 implements DialogInterface.OnClickListener {

	final OrderListFragment fragment;
	final Order order;


	OrderListFragment$7(OrderListFragment orderListFragment, Order order) {
		fragment = orderListFragment;
		this.order = order;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DaShopApi.getClientV1_0().selfExpressOrder(order.getOrderId(),
				new OrderListFragment$7$1(this, fragment.getActivity(), true));
	}
}
