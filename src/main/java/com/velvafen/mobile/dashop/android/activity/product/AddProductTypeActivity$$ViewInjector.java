/*
 * Fills AddProductTypeActivity's single type-name field by looking up its required view by id, and
 * reset clears that field again. inject must run before the activity reads the field.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.widget.EditText;

import butterknife.ButterKnife.Finder;

public class AddProductTypeActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.product.AddProductTypeActivity target, Object source) {
    target.productTypeEdt = (EditText) finder.findRequiredView(source, 2131493023, "field 'productTypeEdt'");
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.product.AddProductTypeActivity target) {
    target.productTypeEdt = null;
  }
}
