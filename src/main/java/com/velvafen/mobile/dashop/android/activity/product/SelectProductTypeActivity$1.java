/*
 * Handles the reply to the product type request. On success it fills the activity's adapter and
 * shows the content. On a failed response or a network error, the DaShopCallback base reacts first
 * and then the activity shows its retry state.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.ProductType;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.List;

import retrofit.RetrofitError;

class SelectProductTypeActivity$1 extends DaShopCallback {
  final SelectProductTypeActivity activity;

  SelectProductTypeActivity$1(SelectProductTypeActivity activity, Activity hostActivity) {
    super(hostActivity);
    this.activity = activity;
  }

  public void onOk(ResponseBody responseBody) {
    // Reads the goodsType child of the response content as a list of ProductType objects.
    List types = responseBody.getContentChildsAs("goodsType", ProductType.class);
    activity.adapter.setItems(types);
    activity.showContent();
  }

  public void handleFailure(ResponseBody responseBody) {
    super.handleFailure(responseBody);
    activity.showRetry();
  }

  protected void onError(RetrofitError retrofitError) {
    super.onError(retrofitError);
    activity.showRetry();
  }
}
