/*
 * Click listener that the view injector attaches to dadaExpressTv; it forwards each click to the
 * holder's dadaExpress.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.view.View;

final class OrderListFragment$ItemOrderViewHolder$$ViewInjector$4 implements
		View.OnClickListener {

	final OrderListFragment$ItemOrderViewHolder holder;


	OrderListFragment$ItemOrderViewHolder$$ViewInjector$4(OrderListFragment$ItemOrderViewHolder pt) {
		holder = pt;
	}

	@Override
	public void onClick(View view) {
		holder.dadaExpress();
	}
}
