/*
 * Callback for the type list upload sent after a rename or delete. A successful answer needs no
 * further work, because the list was already changed locally.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;

class ProductManageActivity$5 extends DaShopCallback
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$5(ProductManageActivity activity, Activity callbackActivity)
  {
    super(callbackActivity);
    outerActivity = activity;
  }

  @Override
  public void onOk(ResponseBody body)
  {
  }
}
