/*
 * Injects the product type text field and attaches the save click listener. The save button is not
 * kept in a field, so reset clears only productTypeEdt.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

public class ModifyProductTypeActivity$$ViewInjector {
  public static void inject(Finder finder, final ModifyProductTypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493023, "field 'productTypeEdt'");
    target.productTypeEdt = (EditText) view;
    // The save button is looked up only to attach the listener.
    view = finder.findRequiredView(source, 2131493150, "method 'saveProductType'");
    view.setOnClickListener(
      new ModifyProductTypeActivity$$ViewInjector$1(target)
    );
  }

  public static void reset(ModifyProductTypeActivity target) {
    target.productTypeEdt = null;
  }
}
