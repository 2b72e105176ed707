/*
 * Binds the seventeen view fields of OrderDetailActivity from activity_order_detail and attaches
 * click listeners to the customer phone, the courier phone and the cancel-delivery view. Each
 * listener calls back into the activity. inject fills the fields and reset nulls them again. The
 * fields are assigned directly from outside the class, so they must stay non-private in the same
 * package.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

/**
 * Written by hand in the form of ButterKnife's generated injectors (javac runs without the
 * processor): binds OrderDetailActivity's views and its three click handlers. findRequiredView
 * fails on an absent id, so activity_order_detail must hold every id listed here.
 */
public class OrderDetailActivity$$ViewInjector {
  /**
   * source is the object searched for each id, and finder performs the lookup. The target
   * parameter is final because the three anonymous listeners keep a reference to it and call its
   * methods later.
   */
  public static void inject(Finder finder, final OrderDetailActivity target, Object source) {
    View view;
    // The last argument only names the field, and the method where there is one, in the error that
    // findRequiredView raises when the id is missing.
    target.contentSV = (ScrollView) finder.findRequiredView(source, R.id.sv_order_detail, "field 'contentSV'");
    target.shopOrderNumTV = (TextView) finder.findRequiredView(source, R.id.tv_shop_order_num, "field 'shopOrderNumTV'");
    target.orderStatusTV = (TextView) finder.findRequiredView(source, R.id.tv_order_status, "field 'orderStatusTV'");
    target.createTimeTV = (TextView) finder.findRequiredView(source, R.id.tv_order_time, "field 'createTimeTV'");
    target.preOrderLL = (LinearLayout) finder.findRequiredView(source, R.id.ll_pre_order, "field 'preOrderLL'");
    target.expectedDeliveryTimeTV = (TextView) finder.findRequiredView(source, R.id.tv_expected_delivery_time, "field 'expectedDeliveryTimeTV'");
    target.receiverTV = (TextView) finder.findRequiredView(source, R.id.tv_receiver, "field 'receiverTV'");
    // The found view is held in the reused local view so the same instance can be both cast into
    // the field and given its listener. The listener receives the clicked view but ignores it.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTV' and method 'callCustomer'");
    target.phoneTV = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clicked) {
        target.callCustomer();
      }
    });
    target.addrTV = (TextView) finder.findRequiredView(source, R.id.tv_addr, "field 'addrTV'");
    target.orderContentLL = (LinearLayout) finder.findRequiredView(source, R.id.ll_order_content, "field 'orderContentLL'");
    target.noteTV = (TextView) finder.findRequiredView(source, R.id.tv_note, "field 'noteTV'");
    target.shippingMethodTV = (TextView) finder.findRequiredView(source, R.id.tv_shipping_method, "field 'shippingMethodTV'");
    target.courierLL = (LinearLayout) finder.findRequiredView(source, R.id.ll_courier, "field 'courierLL'");
    target.courierNameTV = (TextView) finder.findRequiredView(source, R.id.tv_courier_name, "field 'courierNameTV'");
    view = finder.findRequiredView(source, R.id.tv_courier_phone, "field 'courierPhoneTV' and method 'callCourier'");
    target.courierPhoneTV = (TextView) view;
    // The courier phone listener calls callCourier on every click. That method reads the courier's
    // phone from the order's transporter, so the click depends on that object being present.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clicked) {
        target.callCourier();
      }
    });
    target.timelineLL = (LinearLayout) finder.findRequiredView(source, R.id.ll_order_timeline, "field 'timelineLL'");
    view = finder.findRequiredView(source, R.id.tv_cancel_delivery, "field 'cancelDeliveryTV' and method 'cancelDelivery'");
    target.cancelDeliveryTV = (TextView) view;
    // cancelDelivery starts OrderCancelActivity for a result. The view is made visible only when
    // canCancelDelivery holds.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clicked) {
        target.cancelDelivery();
      }
    });
  }

  /**
   * Drops the references to the bound views; the listeners stay attached to the views.
   */
  public static void reset(OrderDetailActivity target) {
    // The same seventeen fields that inject assigns are cleared here, in the same order.
    target.contentSV = null;
    target.shopOrderNumTV = null;
    target.orderStatusTV = null;
    target.createTimeTV = null;
    target.preOrderLL = null;
    target.expectedDeliveryTimeTV = null;
    target.receiverTV = null;
    target.phoneTV = null;
    target.addrTV = null;
    target.orderContentLL = null;
    target.noteTV = null;
    target.shippingMethodTV = null;
    target.courierLL = null;
    target.courierNameTV = null;
    target.courierPhoneTV = null;
    target.timelineLL = null;
    target.cancelDeliveryTV = null;
  }
}
