/*
 * Opens the detail screen for a tapped row: on success the reply's "order" child is read as an
 * OrderDetail and passed to OrderDetailActivity, started for a result with request code 111.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.library.pojo.ResponseBody;

class OrderListFragment$11 extends DaShopCallback {

	private final OrderListFragment fragment;

	OrderListFragment$11(OrderListFragment orderListFragment, Activity activity,
		boolean showDialog) {
		super(activity, showDialog);
		this.fragment = orderListFragment;
	}

	@Override
	public void onOk(ResponseBody result) {
		OrderDetail orderDetail =
			result.getContentChildAs("order", OrderDetail.class);
		// The activity, not the fragment, starts it, so the result goes to the activity's
		// onActivityResult.
		getActivity().startActivityForResult(
			OrderDetailActivity.createIntent(getActivity(), orderDetail), 111);
	}
}
