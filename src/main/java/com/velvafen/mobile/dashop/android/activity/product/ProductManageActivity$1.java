/*
 * Reorders the product type list when a drag ends in sort mode, working directly on the activity's
 * shared static adapter.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import com.velvafen.mobile.dashop.android.pojo.ProductType;
import com.velvafen.mobile.dashop.android.view.dslv.DragSortListView;

class ProductManageActivity$1
  implements DragSortListView.DropListener
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$1(ProductManageActivity activity)
  {
    outerActivity = activity;
  }

  @Override
  public void drop(int from, int to)
  {
    // 把拖动的类型从原位置移到新位置
    if (from != to)
    {
      // The item is removed before it is inserted, so 'to' is an index into the list without the
      // dragged item; e.g. from 0 to 2 in [A,B,C] gives [B,C,A].
      ProductType productType = (ProductType)ProductManageActivity.productTypeAdapter.getItem(from);
      ProductManageActivity.productTypeAdapter.removeItem(from);
      ProductManageActivity.productTypeAdapter.insert(productType, to);
    }
  }
}
