/*
 * Handles the booking-time reply for a station delivery: the "booking" children become a
 * StationTime list that is handed to SelectStationTimeActivity.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.app.Activity;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.activity.order.SelectStationTimeActivity;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.StationTime;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.ArrayList;

class OrderListFragment$2 extends DaShopCallback {

	private final OrderListFragment fragment;

	OrderListFragment$2(OrderListFragment fragment, Activity activity,
						boolean showDialog) {
		super(activity, showDialog);
		this.fragment = fragment;
	}

	@Override
	public void onOk(ResponseBody result) {
		ArrayList<StationTime> stations =
				(ArrayList<StationTime>) result.getContentChildsAs("booking", StationTime.class);
		Intent intent = SelectStationTimeActivity.buildIntent(getActivity(), stations);
		// Started from the fragment with request code 8, so the chosen time comes back to
		// OrderListFragment.onActivityResult, which calls callStationExpress2 with its booking
		// value.
		fragment.startActivityForResult(intent, 8);
	}
}
