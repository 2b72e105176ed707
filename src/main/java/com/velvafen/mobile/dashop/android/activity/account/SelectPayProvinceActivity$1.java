/*
 * Handles the reply to the province request made in SelectPayProvinceActivity.loadProvinces.
 * Provinces from a successful reply go to the activity and its adapter before the content is
 * shown. A server-side failure also just shows the content. A transport error shows the retry
 * view, from which onRetry starts the request again.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.PayProvince;
import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.RetrofitError;

class SelectPayProvinceActivity$1 extends DaShopCallback {
  final SelectPayProvinceActivity activity;

  SelectPayProvinceActivity$1(SelectPayProvinceActivity activity) {
    this.activity = activity;
  }

  @Override public void onOk(ResponseBody responseBody) {
    // Reads the children under the "province" key as PayProvince objects, keeps them on the
    // activity and adds them to the adapter.
    activity.provinces = responseBody.getContentChildsAs("province", PayProvince.class);
    activity.provinceAdapter.addItems(activity.provinces);
    activity.showContent();
  }

  @Override public void handleFailure(ResponseBody responseBody) {
    super.handleFailure(responseBody);
    activity.showContent();
  }

  @Override protected void onError(RetrofitError error) {
    super.onError(error);
    activity.showRetry();
  }
}
