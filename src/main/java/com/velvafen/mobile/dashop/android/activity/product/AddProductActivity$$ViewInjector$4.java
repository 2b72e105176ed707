/*
 * Click listener that passes a tap on the product type row to
 * AddProductActivity.onSelectTypeClick, which opens the type picker for a result.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class AddProductActivity$$ViewInjector$4 implements View.OnClickListener {
  final AddProductActivity activity;

  AddProductActivity$$ViewInjector$4(AddProductActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onSelectTypeClick();
  }
}
