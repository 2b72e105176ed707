/*
 * Binds ModifyLeastOrderAmountActivity's amount input: inject finds it by id and stores it in
 * leastOrderAmountEdt, and reset clears that field again.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class ModifyLeastOrderAmountActivity$$ViewInjector {
  public static void inject(Finder finder, ModifyLeastOrderAmountActivity target, Object source) {
    target.leastOrderAmountEdt = (EditText) finder.findRequiredView(source, R.id.edt_least_order_amount, "field 'leastOrderAmountEdt'");
  }

  public static void reset(ModifyLeastOrderAmountActivity target) {
    target.leastOrderAmountEdt = null;
  }
}
