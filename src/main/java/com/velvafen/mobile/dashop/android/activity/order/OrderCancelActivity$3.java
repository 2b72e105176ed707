/*
 * Callback for the cancel reasons. On success it stores the list, builds the rows through
 * showReasons and only then shows submitBtn, so a cancel can't be sent before any reasons exist.
 * On failure or error it hides waitLL itself, because in that case showReasons never runs to hide
 * it.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Reason;
import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.RetrofitError;

class OrderCancelActivity$3 extends DaShopCallback {
  final OrderCancelActivity activity;

  OrderCancelActivity$3(OrderCancelActivity activity, Activity hostActivity)
  {
    super(hostActivity);
    this.activity = activity;
  }

  @Override
  public void onOk(ResponseBody responseBody)
  {
    activity.reasons = responseBody.getContentChildsAs(Reason.class);
    activity.showReasons();
    activity.submitBtn.setVisibility(View.VISIBLE);
  }

  @Override
  public void handleFailure(ResponseBody error)
  {
    super.handleFailure(error);
    activity.waitLL.setVisibility(View.GONE);
  }

  @Override
  protected void onError(RetrofitError error)
  {
    super.onError(error);
    activity.waitLL.setVisibility(View.GONE);
  }
}
