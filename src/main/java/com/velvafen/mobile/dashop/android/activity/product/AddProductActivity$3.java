/*
 * Callback for the add-product request. On success it hides the keyboard, shows a success toast,
 * returns RESULT_OK to the caller and closes the screen. Failures are left to DaShopCallback,
 * because only onOk is overridden here.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.SoftInputUtil;
import com.pelbeza.commons.tools.Toasts;

class AddProductActivity$3 extends DaShopCallback {
  final AddProductActivity activity;

  AddProductActivity$3(AddProductActivity activity,
      Activity host, boolean needProgress) {
    // submitProduct passes true for needProgress, so the request shows progress while it runs.
    super(host, needProgress);
    this.activity = activity;
  }

  @Override public void onOk(ResponseBody resp) {
    // The keyboard is closed through the price field before the screen finishes.
    SoftInputUtil.closeSoftInput(activity.priceEdt);
    Toasts.shortToastSuccess(Container.getContext(), "保存商品成功");
    activity.setResult(AddProductActivity.RESULT_OK);
    activity.finish();
  }
}
