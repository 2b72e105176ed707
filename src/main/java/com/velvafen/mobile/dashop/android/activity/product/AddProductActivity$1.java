/*
 * Action-bar save listener that runs AddProductActivity.submitProduct, which checks the form and
 * sends the add-product request.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

class AddProductActivity$1 implements View.OnClickListener {
  final AddProductActivity activity;

  AddProductActivity$1(AddProductActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.submitProduct();
  }
}
