/*
 * Forwards item long-presses to ProductActivity.onItemLongClick and returns its answer. That
 * method records the pressed product and returns false, so the press is left unconsumed for the
 * list's own handling.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.AdapterView;

final class ProductActivity$$ViewInjector$2 implements AdapterView.OnItemLongClickListener
{
    final ProductActivity activity;

    ProductActivity$$ViewInjector$2(ProductActivity productActivity)
    {
        activity = productActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        return activity.onItemLongClick(adapterView, view, position, id);
    }
}
