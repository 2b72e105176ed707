/*
 * Forwards long presses on the drag-sort list to the activity's onItemLongClick and returns its
 * answer. The activity answers false, so the press is not consumed here.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.AdapterView;

final class ProductManageActivity$$ViewInjector$2
  implements AdapterView.OnItemLongClickListener
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$$ViewInjector$2(ProductManageActivity activity)
  {
    outerActivity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    return this.outerActivity.onItemLongClick(adapterView, view, position, id);
  }
}
