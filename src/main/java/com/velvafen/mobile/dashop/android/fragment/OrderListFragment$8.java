/*
 * Button listener for the printer dialog that printOrderDetail shows when the Bluetooth service is
 * not connected; a click opens BluetoothPrintertActivity from the captured activity with
 * startActivity, so no result comes back.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity;

class OrderListFragment$8 implements DialogInterface.OnClickListener {

	final OrderListFragment fragment;
	final TodayOrderListActivity activity;

	OrderListFragment$8(OrderListFragment orderListFragment, TodayOrderListActivity todayOrderListActivity) {
		fragment = orderListFragment;
		activity = todayOrderListActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, BluetoothPrintertActivity.class);
		activity.startActivity(intent);
	}
}
