/*
 * Handles the order detail reply for a reprint: the "order" child is read as an OrderDetail and
 * passed to PrintUtil.printOrderDetail with the activity's service. A true result only logs the
 * order id; a false one logs it as an error, shows a warning toast and opens
 * BluetoothPrintertActivity from the activity.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.app.Activity;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.dashop.android.utils.PrintUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.Toasts;

class OrderListFragment$9 extends DaShopCallback {

	final OrderListFragment fragment;
	final TodayOrderListActivity activity;

	OrderListFragment$9(OrderListFragment orderListFragment, Activity context, boolean showDialog,
						TodayOrderListActivity todayOrderListActivity) {
		super(context, showDialog);
		fragment = orderListFragment;
		activity = todayOrderListActivity;
	}

	@Override
	public void onOk(ResponseBody result) {
		OrderDetail orderDetail = result.
				getContentChildAs("order", OrderDetail.class);
		// The copy count is read at each print from the "print_copies" preference and defaults to
		// 1 when unset.
		if (PrintUtil.printOrderDetail(activity.service, orderDetail,
				Container.getPreference().getInt("print_copies", 1))) {
			DevUtil.d("zf", (new StringBuilder()).append("Print ticket success! id = ")
					.append(orderDetail.getOrderId()).toString());
		} else {
			DevUtil.e("zf", (new StringBuilder()).append("Print ticket failed! id = ").append(orderDetail.getOrderId()).toString());
			Toasts.shortToastWarn(activity, "\u84DD\u7259\u6253\u5370\u673A\u8FDE\u63A5\u5931\u6548\uFF0C\u8BF7\u91CD\u65B0\u8FDE\u63A5");
			Intent intent = new Intent(activity, BluetoothPrintertActivity.class);
			activity.startActivity(intent);
		}
	}
}
