/*
 * Click handler for the save button while in drag-sort mode. It registers the list for its context
 * menu again, then sends the adapter's items, in the order drops left them, through
 * modifyProducts. Its callback ProductActivity$5$1 leaves the mode.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

import com.velvafen.mobile.dashop.android.http.DaShopApi;

class ProductActivity$5
    implements android.view.View.OnClickListener
{

    final ProductActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.registerForContextMenu(activity.mDslv);
        DaShopApi.getClientV1_0().modifyProducts(activity.productAdapter.getItems(), new ProductActivity$5$1(this, activity, true));
    }

    ProductActivity$5(ProductActivity productActivity)
    {
        activity = productActivity;
    }
}
