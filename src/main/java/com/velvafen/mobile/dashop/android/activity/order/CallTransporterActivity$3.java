/*
 * Callback for the booking-time request made by onCallTimeClick. On success it reads the "booking"
 * children as CallTime entries and puts one extra entry in front of them. It then opens
 * SelectCallTimeActivity for a result with request code 7, which the activity's onActivityResult
 * handles. Failures and errors get only the base DaShopCallback handling.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.CallTime;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.ArrayList;

import retrofit.RetrofitError;

class CallTransporterActivity$3 extends DaShopCallback {
  final CallTransporterActivity activity;

  CallTransporterActivity$3(CallTransporterActivity activity, Activity context, boolean showProgress) {
    super(context, showProgress);
    this.activity = activity;
  }

  @Override
  public void onOk(ResponseBody responseBody) {
    CallTime callTime = new CallTime(0, "立即召唤");
    ArrayList<CallTime> callTimes = (ArrayList<CallTime>) responseBody.getContentChildsAs("booking", CallTime.class);
    // Index 0 keeps the immediate-call option at the top of the list, and its value 0 matches the
    // activity's default bookingValue.
    callTimes.add(0, callTime);
    this.activity.startActivityForResult(SelectCallTimeActivity.buildIntent(this.activity, callTimes), 7);
  }

  @Override
  public void handleFailure(ResponseBody responseBody) {
    super.handleFailure(responseBody);
  }

  @Override
  protected void onError(RetrofitError error) {
    super.onError(error);
  }
}
