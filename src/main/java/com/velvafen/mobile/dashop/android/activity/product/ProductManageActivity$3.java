/*
 * Enters sort mode when the sort button is tapped. It turns off context menus for the list,
 * enables dragging, sets the static sorting flag and hides the bottom bar. The same button becomes
 * the save button, wired to saveClickListener.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

class ProductManageActivity$3
  implements View.OnClickListener
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$3(ProductManageActivity activity)
  {
    outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.outerActivity.unregisterForContextMenu(this.outerActivity.mDslv);
    this.outerActivity.sortButton.setText("保存");
    this.outerActivity.mSortPromptTv.setVisibility(View.VISIBLE);
    this.outerActivity.mLvline.setVisibility(View.VISIBLE);
    this.outerActivity.sortButton.setOnClickListener(this.outerActivity.saveClickListener);
    ProductManageActivity.sorting = true;
    this.outerActivity.mDslv.setDragEnabled(true);
    this.outerActivity.contentBottomLL.setVisibility(View.GONE);
    this.outerActivity.line.setVisibility(View.GONE);
    // Rebinding every row lets the view holders read the new sorting flag and show their drag
    // handles.
    ProductManageActivity.productTypeAdapter.notifyDataSetChanged();
  }
}
