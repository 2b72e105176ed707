/*
 * Click listener for the add-product button that calls the activity's onAddProductClick, whichever
 * view reports the click.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ProductListActivity$$ViewInjector$1 implements View.OnClickListener {
  final  ProductListActivity activity;
  ProductListActivity$$ViewInjector$1(ProductListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onAddProductClick();
  }
}
