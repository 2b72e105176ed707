/*
 * Binds the cancel screen's views to OrderCancelActivity. inject looks up each view in source by
 * resource id, casts it into the matching field, and attaches the three click listeners; reset
 * clears the same eight fields. Every lookup goes through ButterKnife's findRequiredView, which
 * fails when a view is absent, so inject must run only after the layout is in place.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class OrderCancelActivity$$ViewInjector {
  public static void inject(Finder finder, final OrderCancelActivity target, Object source) {
    target.titleTV = (TextView) finder.findRequiredView(source, 2131493136, "field 'titleTV'");
    target.contentLL = (LinearLayout) finder.findRequiredView(source, 2131493157, "field 'contentLL'");
    target.divideLL = (LinearLayout) finder.findRequiredView(source, 2131493161, "field 'divideLL'");
    target.contactDadaRL = (RelativeLayout) finder.findRequiredView(source, 2131493158, "field 'contactDadaRL'");
    target.callDadaTV = (TextView) finder.findRequiredView(source, 2131493159, "field 'callDadaTV'");
    target.waitLL = (LinearLayout) finder.findRequiredView(source, 2131493163, "field 'waitLL'");
    // The same view fills the submitBtn field and receives the listener that calls submitCancel.
    View view = finder.findRequiredView(source, 2131493164, "field 'submitBtn' and method 'clickSubmitBtn'");
    target.submitBtn = (Button) view;
    view.setOnClickListener(new OrderCancelActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131493162, "field 'customerServiceBtn' and method 'callCustomerService'");
    target.customerServiceBtn = (Button) view;
    view.setOnClickListener(new OrderCancelActivity$$ViewInjector$2(target));
    // This view only gets a listener and is never kept in a field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, 2131493160, "method 'contactDada'");
    view.setOnClickListener(new OrderCancelActivity$$ViewInjector$3(target));
  }

  /**
   * Nulls the eight view fields so the activity stops holding them; the listeners that inject set
   * stay on the views.
   */
  public static void reset(OrderCancelActivity target) {
    target.titleTV = null;
    target.contentLL = null;
    target.divideLL = null;
    target.contactDadaRL = null;
    target.callDadaTV = null;
    target.waitLL = null;
    target.submitBtn = null;
    target.customerServiceBtn = null;
  }
}
