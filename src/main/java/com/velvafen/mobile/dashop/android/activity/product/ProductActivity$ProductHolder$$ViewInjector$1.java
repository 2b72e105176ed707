/*
 * Forwards clicks on a row's check box to that row holder's onClickCb, which stores the new
 * checked state and recounts the checked rows.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ProductActivity$ProductHolder$$ViewInjector$1 implements View.OnClickListener
{
    final ProductActivity$ProductHolder holder;

    ProductActivity$ProductHolder$$ViewInjector$1(ProductActivity$ProductHolder productHolder)
    {
        holder = productHolder;
    }

    @Override
    public void onClick(View view)
    {
        holder.onClickCb();
    }
}
