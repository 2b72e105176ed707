/*
 * Saves the current type order when the save button is tapped, sending the adapter's items to
 * modifyProductTypes; true is passed to the callback's base class.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

import com.velvafen.mobile.dashop.android.http.DaShopApi;

class ProductManageActivity$4
  implements View.OnClickListener
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$4(ProductManageActivity activity)
  {
    outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Context menus come back at once, before the save answer arrives. The rest of sort mode stays
    // until the callback's onOk runs.
    this.outerActivity.registerForContextMenu(this.outerActivity.mDslv);
    DaShopApi.getClientV1_0().modifyProductTypes(ProductManageActivity.productTypeAdapter.getItems(),
        new ProductManageActivity$4$1(this, this.outerActivity, true));
  }
}
