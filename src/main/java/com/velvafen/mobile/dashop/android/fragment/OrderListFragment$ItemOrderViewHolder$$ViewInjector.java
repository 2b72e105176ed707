/*
 * Binds the holder's view fields for one row. inject looks up each field in the source through the
 * ButterKnife finder by a numeric view id; findRequiredView fails with the given description when
 * that view is missing. Five of the views also get click listeners, ViewInjector$1 to $5, that
 * forward to holder methods. reset sets the same 23 fields back to null.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OrderListFragment$ItemOrderViewHolder$$ViewInjector {

	/**
	 * The holder's bind methods read these fields without null checks, so inject must have run on
	 * the row view before any data is bound.
	 */
	public static void inject(ButterKnife.Finder finder, final OrderListFragment$ItemOrderViewHolder holder, Object source) {
		View view;
		holder.shopOrderNumTV = (TextView) finder.findRequiredView(source, 2131493557, "field 'shopOrderNumTV'");
		holder.createTimeTV = (TextView) finder.findRequiredView(source, 2131493558, "field 'createTimeTV'");
		holder.addrTV = (TextView) finder.findRequiredView(source, 2131493560, "field 'addrTV'");
		holder.receiverTV = (TextView) finder.findRequiredView(source, 2131493561, "field 'receiverTV'");
		// The chained assignment keeps the untyped view for setOnClickListener while the field
		// gets the TextView cast; the same pattern repeats for the other four clickable views.
		View view1 = view = finder.findRequiredView(source, 2131493562, "field 'phoneTV' and method 'contactCustomer'");
		holder.phoneTV = (TextView) view;
		view1.setOnClickListener(new OrderListFragment$ItemOrderViewHolder$$ViewInjector$1(holder));
		holder.payTypeTV = (TextView) finder.findRequiredView(source, 2131493466, "field 'payTypeTV'");
		holder.totalMoneyTV = (TextView) finder.findRequiredView(source, 2131493467, "field 'totalMoneyTV'");
		holder.divideLine = finder.findRequiredView(source, 2131493469, "field 'divideLine'");
		holder.bottomOperateLL = (LinearLayout) finder.findRequiredView(source, 2131493470, "field 'bottomOperateLL'");
		holder.bottomOrderStatus = (LinearLayout) finder.findRequiredView(source, 2131493473, "field 'bottomOrderStatus'");
		holder.orderStatusIV = (ImageView) finder.findRequiredView(source, 2131493474, "field 'orderStatusIV'");
		holder.orderStatusTV = (TextView) finder.findRequiredView(source, 2131493475, "field 'orderStatusTV'");
		holder.canceledOrderIV = (ImageView) finder.findRequiredView(source, 2131493478, "field 'canceledOrderIV'");
		View view2 = view = finder.findRequiredView(source, 2131493477, "field 'changeToSelfExpressTV' and method 'clickChangeToSelfExpress'");
		holder.changeToSelfExpressTV = (TextView) view;
		view2.setOnClickListener(new OrderListFragment$ItemOrderViewHolder$$ViewInjector$2(holder));
		holder.changeToSelfExpressLine = finder.findRequiredView(source, 2131493476, "field 'changeToSelfExpressLine'");
		holder.selfExpressFinishHintTv = (TextView) finder.findRequiredView(source, 2131493174, "field 'selfExpressFinishHintTv'");
		View view3 = view = finder.findRequiredView(source, 2131493182, "field 'stationExpressTv' and method 'stationExpress'");
		holder.stationExpressTv = (TextView) view;
		view3.setOnClickListener(new OrderListFragment$ItemOrderViewHolder$$ViewInjector$3(holder));
		View view4 = view = finder.findRequiredView(source, 2131493471, "field 'dadaExpressTv' and method 'dadaExpress'");
		holder.dadaExpressTv = (TextView) view;
		view4.setOnClickListener(new OrderListFragment$ItemOrderViewHolder$$ViewInjector$4(holder));
		// onClickMore receives the clicked view through ViewInjector$5.
		View view5 = view = finder.findRequiredView(source, 2131493472, "field 'moreTv' and method 'onClickMore'");
		holder.moreTv = (TextView) view;
		view5.setOnClickListener(new OrderListFragment$ItemOrderViewHolder$$ViewInjector$5(holder));
		holder.abnormalInfoTv = (TextView) finder.findRequiredView(source, 2131493459, "field 'abnormalInfoTv'");
		holder.preOrderLl = (LinearLayout) finder.findRequiredView(source, 2131493165, "field 'preOrderLl'");
		holder.expectedDeliveryTimeTv = (TextView) finder.findRequiredView(source, 2131493166, "field 'expectedDeliveryTimeTv'");
		holder.expressCallableTimeTv = (TextView) finder.findRequiredView(source, 2131493468, "field 'expressCallableTimeTv'");
	}

	/**
	 * Clears every field inject sets; the click listeners attached in inject stay on the views.
	 */
	public static void reset(OrderListFragment$ItemOrderViewHolder holder) {
		holder.shopOrderNumTV = null;
		holder.createTimeTV = null;
		holder.addrTV = null;
		holder.receiverTV = null;
		holder.phoneTV = null;
		holder.payTypeTV = null;
		holder.totalMoneyTV = null;
		holder.divideLine = null;
		holder.bottomOperateLL = null;
		holder.bottomOrderStatus = null;
		holder.orderStatusIV = null;
		holder.orderStatusTV = null;
		holder.canceledOrderIV = null;
		holder.changeToSelfExpressTV = null;
		holder.changeToSelfExpressLine = null;
		holder.selfExpressFinishHintTv = null;
		holder.stationExpressTv = null;
		holder.dadaExpressTv = null;
		holder.moreTv = null;
		holder.abnormalInfoTv = null;
		holder.preOrderLl = null;
		holder.expectedDeliveryTimeTv = null;
		holder.expressCallableTimeTv = null;
	}
}
