/*
 * Relays a tap on the import-product view to the activity's onImportProductClick, ignoring which
 * view was tapped.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ProductManageActivity$$ViewInjector$3
  implements View.OnClickListener
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$$ViewInjector$3(ProductManageActivity activity)
  {
    outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.outerActivity.onImportProductClick();
  }
}
