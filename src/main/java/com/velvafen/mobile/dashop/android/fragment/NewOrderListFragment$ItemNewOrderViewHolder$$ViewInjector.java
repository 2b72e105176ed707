/*
 * Binds the views of one order row to an ItemNewOrderViewHolder and wires that row's click
 * handlers back to the holder. inject looks up each view in source through ButterKnife's Finder
 * and casts it to the type of the matching holder field. For the phone, accept and cancel views it
 * also attaches listeners that call contactCustomer, clickAccept or cancelOrder on the holder.
 * reset later nulls the same fields. inject has to run before the holder's bind reads any of these
 * fields.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class NewOrderListFragment$ItemNewOrderViewHolder$$ViewInjector {
  /**
   * Each lookup passes a description of what the view feeds, so a required view that is missing
   * from source can be reported by name; target is final because the anonymous listeners capture
   * it.
   */
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.fragment.NewOrderListFragment.ItemNewOrderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493557, "field 'shopOrderNumTV'");
    target.shopOrderNumTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131493558, "field 'createTimeTV'");
    target.createTimeTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131493560, "field 'addrTV'");
    target.addrTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131493561, "field 'receiverTV'");
    target.receiverTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131493562, "field 'phoneTV' and method 'contactCustomer'");
    target.phoneTV = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View v
        ) {
          target.contactCustomer();
        }
      });
    view = finder.findRequiredView(source, 2131493177, "field 'noteTV'");
    target.noteTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131493178, "field 'orderContentrLL'");
    target.orderContentrLL = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131493461, "field 'acceptTV' and method 'clickAccept'");
    target.acceptTV = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
android.view.View v
        ) {
          target.clickAccept();
        }
      });
    view = finder.findRequiredView(source, 2131493165, "field 'preOrderLl'");
    target.preOrderLl = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131493166, "field 'expectedDeliveryTimeTv'");
    target.expectedDeliveryTimeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131493459, "field 'abnormalInfoTv'");
    target.abnormalInfoTv = (android.widget.TextView) view;
    // This view only gets a listener and fills no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, 2131493460, "method 'cancelOrder'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.cancelOrder();
        }
      });
  }

  /**
   * Clears only the view fields; listeners already set on the views stay attached.
   */
  public static void reset(com.velvafen.mobile.dashop.android.fragment.NewOrderListFragment.ItemNewOrderViewHolder target) {
    target.shopOrderNumTV = null;
    target.createTimeTV = null;
    target.addrTV = null;
    target.receiverTV = null;
    target.phoneTV = null;
    target.noteTV = null;
    target.orderContentrLL = null;
    target.acceptTV = null;
    target.preOrderLl = null;
    target.expectedDeliveryTimeTv = null;
    target.abnormalInfoTv = null;
  }
}
