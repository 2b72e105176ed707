/*
 * Forwards item taps on the drag-sort list to the activity's onItemClick, passing along the same
 * adapter view, row view, position and id.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.AdapterView;

final class ProductManageActivity$$ViewInjector$1
  implements AdapterView.OnItemClickListener
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$$ViewInjector$1(ProductManageActivity activity)
  {
    outerActivity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    this.outerActivity.onItemClick(adapterView, view, position, id);
  }
}
