/*
 * Drop listener for the drag-sort list that moves the dragged product from index from to index to
 * by removing it and reinserting it in the adapter.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import com.velvafen.mobile.dashop.android.pojo.Product;
import com.velvafen.mobile.dashop.android.view.dslv.DragSortListView.DropListener;

class ProductActivity$1
    implements DropListener
{

    final ProductActivity activity;

    @Override
    public void drop(int from, int to)
    {
        // A drop on the same row is skipped. For from=2 and to=0, item 2 is removed and inserted
        // at 0, and the old rows 0 and 1 move down one.
        if(from != to)
        {
            Product product = (Product)activity.productAdapter.getItem(from);
            activity.productAdapter.removeItem(from);
            activity.productAdapter.insert(product, to);
        }
    }

    ProductActivity$1(ProductActivity productActivity)
    {
        activity = productActivity;
    }
}
