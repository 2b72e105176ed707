/*
 * Click listener that the holder's view injector attaches to the location-up image; each click
 * calls onLocationUpClick on the one holder captured at construction.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.view.View;

final class ProductListFragment$ProductHolder$$ViewInjector$1
    implements android.view.View.OnClickListener
{

    ProductListFragment$ProductHolder$$ViewInjector$1(ProductListFragment$ProductHolder productholder)
    {
        holder = productholder;
    }

    @Override
    public void onClick(View view)
    {
        holder.onLocationUpClick();
    }

    final ProductListFragment$ProductHolder holder;
}
