/*
 * Callback for the call request sent by submitCallRequest. On success it hands off to
 * onCallSuccess. On a server failure or a network error it first runs the base DaShopCallback
 * handling. It then re-enables the call and cancel buttons, which were disabled before sending,
 * and closes the screen.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.RetrofitError;

class CallTransporterActivity$1 extends DaShopCallback {
  final CallTransporterActivity activity;

  CallTransporterActivity$1(CallTransporterActivity activity, Activity context, boolean showProgress) {
    super(context, showProgress);
    this.activity = activity;
  }

  @Override
  public void onOk(ResponseBody responseBody) {
    this.activity.onCallSuccess();
  }

  @Override
  public void handleFailure(ResponseBody responseBody) {
    super.handleFailure(responseBody);
    this.activity.setCallButtonsEnabled(true);
    this.activity.closeWithAnimation();
  }

  @Override
  protected void onError(RetrofitError error) {
    super.onError(error);
    this.activity.setCallButtonsEnabled(true);
    this.activity.closeWithAnimation();
  }
}
