/*
 * Relays a tap on the add-type view to the activity's onAddTypeClick, which opens the add-type
 * screen.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ProductManageActivity$$ViewInjector$5
  implements View.OnClickListener
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$$ViewInjector$5(ProductManageActivity activity)
  {
    outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.outerActivity.onAddTypeClick();
  }
}
