/*
 * Binds OrderTipActivity's views: inject looks up four required views by id in the source, stores
 * the fee field on the target, and attaches a text watcher to it and click listeners to the
 * decrease, increase and confirm buttons. Each lookup passes a description string that the finder
 * can report when a view is missing. reset clears only the stored fee field, so the listeners stay
 * attached to their views.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

// Injector for OrderTipActivity
public class OrderTipActivity$$ViewInjector {
  public static void inject(Finder finder, final OrderTipActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_fee_deliver, "field 'feeTv' and method 'onTextChanged'");
    target.feeTv = (EditText) view;
    ((TextView) view).addTextChangedListener(new OrderTipActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.btn_decrease, "method 'minusFL'");
    view.setOnClickListener(new OrderTipActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.btn_increase, "method 'addFL'");
    view.setOnClickListener(new OrderTipActivity$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.btn_deliver_fee_ok, "method 'finishTip'");
    view.setOnClickListener(new OrderTipActivity$$ViewInjector$4(target));
  }

  public static void reset(OrderTipActivity target) {
    target.feeTv = null;
  }
}
