/*
 * Pairs with ItemOrderViewHolder$2, which sends changeStationToSelfExpress; onError and
 * handleFailure only defer to DaShopCallback, so failures get the base handling and the row stays.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.RetrofitError;

/**
 * Station self-express change callback. Success removes the row from the holder's adapter and
 * shows the changed dialog.
 */
class OrderListFragment$ItemOrderViewHolder$2$1
	extends DaShopCallback {

	private final OrderListFragment$ItemOrderViewHolder$2 parent;

	OrderListFragment$ItemOrderViewHolder$2$1(OrderListFragment$ItemOrderViewHolder$2 pt,
		Activity activity, boolean showDialog) {
		super(activity, showDialog);
		parent = pt;
	}

	@Override
	public void onOk(ResponseBody result) {
		// The adapter and order are reached through the parent listener's holder, the same path
		// ItemOrderViewHolder$1$1 uses.
		parent.holder.adapter.remove(parent.holder.order);
		DialogUtil.showSelfDeliveryChangedDialog(parent.holder.activity);
	}

	@Override
	protected void onError(RetrofitError error) {
		super.onError(error);
	}

	@Override
	public void handleFailure(ResponseBody result) {
		super.handleFailure(result);
	}
}
