/*
 * Calls ProductActivity.onClickAddProduct for any click, ignoring the view; that method starts the
 * add-product screen with request code 202.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ProductActivity$$ViewInjector$3 implements View.OnClickListener
{
    final ProductActivity activity;

    ProductActivity$$ViewInjector$3(ProductActivity productActivity)
    {
        activity = productActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onClickAddProduct();
    }
}
