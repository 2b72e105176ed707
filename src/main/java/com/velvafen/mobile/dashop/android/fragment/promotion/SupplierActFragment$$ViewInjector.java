/*
 * Looks up the supplier event list view and its empty-text view in source and stores them on a
 * SupplierActFragment. reset sets both fields back to null.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class SupplierActFragment$$ViewInjector {
  public static void inject(Finder finder, final SupplierActFragment target, Object source) {
    target.mSupplierEventLv = (ListView) finder.findRequiredView(source, R.id.listSupplierEvent, "field 'mSupplierEventLv'");
    target.mNoSupplierEventTv = (TextView) finder.findRequiredView(source, R.id.tvEmpty, "field 'mNoSupplierEventTv'");
  }

  public static void reset(SupplierActFragment target) {
    target.mSupplierEventLv = null;
    target.mNoSupplierEventTv = null;
  }
}
