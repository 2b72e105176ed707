/*
 * Relays a tap on the bottom-bar add-type view to onAddTypeBottomClick, which opens the same
 * add-type screen.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ProductManageActivity$$ViewInjector$6
  implements View.OnClickListener
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$$ViewInjector$6(ProductManageActivity activity)
  {
    outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.outerActivity.onAddTypeBottomClick();
  }
}
