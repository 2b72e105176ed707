/*
 * Click listener that the view injector attaches to moreTv; it forwards each click, with the
 * clicked view, to onClickMore.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.view.View;

final class OrderListFragment$ItemOrderViewHolder$$ViewInjector$5 implements
		View.OnClickListener {

	final OrderListFragment$ItemOrderViewHolder holder;


	OrderListFragment$ItemOrderViewHolder$$ViewInjector$5(OrderListFragment$ItemOrderViewHolder pt) {
		holder = pt;
	}

	@Override
	public void onClick(View view) {
		holder.onClickMore(view);
	}
}
