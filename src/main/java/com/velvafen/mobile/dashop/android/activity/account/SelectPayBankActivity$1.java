/*
 * Handles the reply to the withdraw-bank request made in SelectPayBankActivity.loadBanks. A
 * successful reply fills the activity's list and adapter and shows the content. A server-side
 * failure also shows the content, with the list left as it was. A transport error shows the retry
 * view, from which onRetry reloads.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.PayBank;
import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.RetrofitError;

class SelectPayBankActivity$1 extends DaShopCallback {
  final SelectPayBankActivity activity;

  SelectPayBankActivity$1(SelectPayBankActivity activity) {
    this.activity = activity;
  }

  @Override public void onOk(ResponseBody responseBody) {
    // Reads the children under the "bank" key as PayBank objects and keeps them on the activity as
    // well as giving them to the adapter.
    activity.banks = responseBody.getContentChildsAs("bank", PayBank.class);
    activity.bankAdapter.setItems(activity.banks);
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
