/*
 * Relays a tap on the bottom-bar import view to onImportProductBottomClick; the tapped view
 * argument is not used.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ProductManageActivity$$ViewInjector$4
  implements View.OnClickListener
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$$ViewInjector$4(ProductManageActivity activity)
  {
    outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.outerActivity.onImportProductBottomClick();
  }
}
