/*
 * Click listener that the view injector attaches to changeToSelfExpressTV; it forwards each click
 * to the holder's clickChangeToSelfExpress.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.view.View;

final class OrderListFragment$ItemOrderViewHolder$$ViewInjector$2 implements
		View.OnClickListener {

	final OrderListFragment$ItemOrderViewHolder holder;


	OrderListFragment$ItemOrderViewHolder$$ViewInjector$2(OrderListFragment$ItemOrderViewHolder pt) {
		holder = pt;
	}

	@Override
	public void onClick(View view) {
		holder.clickChangeToSelfExpress();
	}
}
