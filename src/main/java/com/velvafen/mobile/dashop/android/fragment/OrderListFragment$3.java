/*
 * Dialog button listener that hands the captured order's phone number to PhoneUtil.callSysPhoneUI;
 * confirmCancelOrder passes it as the first of its two listeners.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.content.DialogInterface;

import com.velvafen.mobile.dashop.android.pojo.Order;
import com.pelbeza.commons.tools.PhoneUtil;

class OrderListFragment$3 implements DialogInterface.OnClickListener {

	private final OrderListFragment fragment;
	private final Order order;


	OrderListFragment$3(OrderListFragment fragment, Order order) {
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PhoneUtil.callSysPhoneUI(fragment.getActivity(), order.getPhone());
	}
}
