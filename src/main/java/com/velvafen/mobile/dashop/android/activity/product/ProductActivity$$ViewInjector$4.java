/*
 * Calls ProductActivity.onClickHitShelves for any click, ignoring the view; that method enters
 * batch-shelve mode or, when already in it, sends the batch.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ProductActivity$$ViewInjector$4 implements View.OnClickListener
{
    final ProductActivity activity;

    ProductActivity$$ViewInjector$4(ProductActivity productActivity)
    {
        activity = productActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onClickHitShelves();
    }
}
