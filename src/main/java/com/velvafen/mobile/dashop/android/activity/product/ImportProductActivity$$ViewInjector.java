/*
 * Wires the two views of ImportProductActivity: the shop number field gets a text watcher and the
 * import button gets a click listener, each forwarding to the activity. Each lookup throws if its
 * view is missing.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ImportProductActivity$$ViewInjector {
  public static void inject(Finder finder, final ImportProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493116, "field 'shopNumEdt' and method 'afterTextChanged'");
    target.shopNumEdt = (EditText) view;
    ((TextView) view).addTextChangedListener(
      new ImportProductActivity$$ViewInjector$1(target)
    );
    // The button is stored before any later edit can fire the watcher, so importBtn is already set
    // when onShopNumChanged first reads it.
    view = finder.findRequiredView(source, 2131493117, "field 'importBtn' and method 'importClick'");
    target.importBtn = (Button) view;
    view.setOnClickListener(
      new ImportProductActivity$$ViewInjector$2(target)
    );
  }

  /**
   * Clears both fields, but the watcher and click listener stay attached to the views themselves.
   */
  public static void reset(ImportProductActivity target) {
    target.shopNumEdt = null;
    target.importBtn = null;
  }
}
