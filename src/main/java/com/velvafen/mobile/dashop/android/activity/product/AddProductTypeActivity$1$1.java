/*
 * Callback for the add-product-type request. On success it shows a saved toast, returns RESULT_OK
 * and closes the type screen, which it reaches through the enclosing click listener.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

class AddProductTypeActivity$1$1 extends DaShopCallback {
  final AddProductTypeActivity$1 parent;

  AddProductTypeActivity$1$1(AddProductTypeActivity$1 parent,
      Activity host, boolean needProgress) {
    super(host, needProgress);
    this.parent = parent;
  }

  @Override public void onOk(ResponseBody resp) {
    Toasts.shortToastSuccess(Container.getContext(), "保存成功");
    // RESULT_OK is the Activity constant, read here through AddProductActivity.
    parent.activity.setResult(AddProductActivity.RESULT_OK);
    parent.activity.finish();
  }
}
