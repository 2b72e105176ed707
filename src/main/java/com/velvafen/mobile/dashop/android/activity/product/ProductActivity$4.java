/*
 * Click handler of the sort button that enters drag-sort mode. It unregisters the list for its
 * context menu and enables dragging. It also switches the button's text and listener to the save
 * action, changes the title and hides the bottom bar.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

class ProductActivity$4
    implements android.view.View.OnClickListener
{

    final ProductActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.unregisterForContextMenu(activity.mDslv);
        ProductActivity.dragSortMode = true;
        // The flag is set before the redraw, so every row rebinds with its drag handle shown and
        // its intro, price and picture hidden.
        activity.productAdapter.notifyDataSetChanged();
        activity.mDslv.setDragEnabled(true);
        activity.sortButton.setText("\u4FDD\u5B58");
        activity.sortButton.setOnClickListener(activity.saveOrderClickListener);
        activity.setTitle("\u8C03\u6574\u6392\u5E8F");
        activity.mBottomLl.setVisibility(View.GONE);
    }

    ProductActivity$4(ProductActivity productActivity)
    {
        activity = productActivity;
    }
}
