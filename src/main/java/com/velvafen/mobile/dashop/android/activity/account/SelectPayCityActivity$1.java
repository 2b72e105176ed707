/*
 * Handles the reply to the city request made in SelectPayCityActivity.loadCities. Cities from a
 * successful reply go to the activity and its adapter, and the content is shown. A server-side
 * failure also shows the content. A transport error shows the retry view, from which onRetry
 * repeats the request.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.PayCity;
import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.RetrofitError;

class SelectPayCityActivity$1 extends DaShopCallback {
  final SelectPayCityActivity activity;

  SelectPayCityActivity$1(SelectPayCityActivity activity) {
    this.activity = activity;
  }

  @Override public void onOk(ResponseBody responseBody) {
    // Reads the children under the "city" key as PayCity objects. Unlike the bank screen, the list
    // is passed to the adapter with addItems.
    activity.cities = responseBody.getContentChildsAs("city", PayCity.class);
    activity.cityAdapter.addItems(activity.cities);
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
