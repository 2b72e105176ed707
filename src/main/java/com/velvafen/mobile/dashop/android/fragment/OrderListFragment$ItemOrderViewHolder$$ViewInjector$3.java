/*
 * Click listener that the view injector attaches to stationExpressTv; it forwards each click to
 * the holder's stationExpress.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.view.View;

final class OrderListFragment$ItemOrderViewHolder$$ViewInjector$3 implements
		View.OnClickListener {

	final OrderListFragment$ItemOrderViewHolder holder;


	OrderListFragment$ItemOrderViewHolder$$ViewInjector$3(OrderListFragment$ItemOrderViewHolder pt) {
		holder = pt;
	}

	@Override
	public void onClick(View view) {
		holder.stationExpress();
	}
}
