/*
 * Calls ProductActivity.onClickNotSaleProduct for any click, ignoring the view; that method opens
 * this screen again for off-shelf products.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ProductActivity$$ViewInjector$5 implements View.OnClickListener
{
    final ProductActivity activity;

    ProductActivity$$ViewInjector$5(ProductActivity productActivity)
    {
        activity = productActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onClickNotSaleProduct();
    }
}
