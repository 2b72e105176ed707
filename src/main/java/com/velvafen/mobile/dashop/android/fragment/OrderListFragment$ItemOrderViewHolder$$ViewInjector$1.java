/*
 * Click listener that the view injector attaches to the phone view; it forwards each click to the
 * holder's contactCustomer.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.view.View;

final class OrderListFragment$ItemOrderViewHolder$$ViewInjector$1 implements
		View.OnClickListener {

	final OrderListFragment$ItemOrderViewHolder holder;


	OrderListFragment$ItemOrderViewHolder$$ViewInjector$1(OrderListFragment$ItemOrderViewHolder pt) {
		holder = pt;
	}

	@Override
	public void onClick(View view) {
		holder.contactCustomer();
	}
}
