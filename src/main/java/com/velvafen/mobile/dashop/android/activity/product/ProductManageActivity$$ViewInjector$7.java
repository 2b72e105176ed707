/*
 * Relays a tap on the bottom-bar add-product view to onAddProductBottomClick, which opens the
 * add-product screen with -1.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ProductManageActivity$$ViewInjector$7
  implements View.OnClickListener
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$$ViewInjector$7(ProductManageActivity activity)
  {
    outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.outerActivity.onAddProductBottomClick();
  }
}
