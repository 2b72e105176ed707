/*
 * Finishes a successful save of the reordered types. It shows a success toast, then undoes what
 * the sort listener set up: the button turns back into the sort button, the sorting flag is
 * cleared, dragging is disabled and the bottom bar returns. It reaches the activity through the
 * click listener that created it.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

class ProductManageActivity$4$1 extends DaShopCallback
{
  final ProductManageActivity$4 clickListener;

  ProductManageActivity$4$1(ProductManageActivity$4 listener, Activity activity, boolean flag)
  {
    super(activity, flag);
    clickListener = listener;
  }

  @Override
  public void onOk(ResponseBody body)
  {
    Toasts.shortToastSuccess(Container.getContext(), "保存成功");
    this.clickListener.outerActivity.mSortPromptTv.setVisibility(View.GONE);
    this.clickListener.outerActivity.mLvline.setVisibility(View.GONE);
    this.clickListener.outerActivity.sortButton.setText("排序");
    this.clickListener.outerActivity.sortButton.setOnClickListener(this.clickListener.outerActivity.sortClickListener);
    // The flag is cleared before the rebind below so the rows hide their drag handles.
    ProductManageActivity.sorting = false;
    this.clickListener.outerActivity.mDslv.setDragEnabled(false);
    ProductManageActivity.productTypeAdapter.notifyDataSetChanged();
    this.clickListener.outerActivity.contentBottomLL.setVisibility(View.VISIBLE);
    this.clickListener.outerActivity.line.setVisibility(View.VISIBLE);
  }
}
