/*
 * Forwards item clicks on the product type list to the activity's onProductTypeClick, passing the
 * parent, row view, position and row id through unchanged.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.AdapterView;

final class SelectProductTypeActivity$$ViewInjector$1
    implements AdapterView.OnItemClickListener {
  final SelectProductTypeActivity activity;

  SelectProductTypeActivity$$ViewInjector$1(SelectProductTypeActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(AdapterView parent, View view, int position, long id) {

    activity.onProductTypeClick(parent, view, position, id);
  }
}
