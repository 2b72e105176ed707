/*
 * Forwards each item click on the adapter view it is attached to, unchanged, to the held
 * ProductActivity's onItemClick, which records the tapped product and opens its context menu.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.AdapterView;

final class ProductActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener
{
    final ProductActivity activity;

    ProductActivity$$ViewInjector$1(ProductActivity productActivity)
    {
        activity = productActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        activity.onItemClick(adapterView, view, position, id);
    }
}
