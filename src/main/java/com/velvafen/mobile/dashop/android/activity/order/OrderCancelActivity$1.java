/*
 * Callback for the delivery order lookup that onCreate starts. On success it stores the decoded
 * DeliveryOrder and hands off to checkCancelState. On a server failure or a transport error it
 * lets the base class handle the problem, then closes the activity, since nothing can be shown
 * without the order.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.DeliveryOrder;
import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.RetrofitError;

class OrderCancelActivity$1 extends DaShopCallback {
  final OrderCancelActivity activity;

  OrderCancelActivity$1(OrderCancelActivity activity, Activity hostActivity, boolean flag)
  {
    super(hostActivity, flag);
    this.activity = activity;
  }

  @Override
  public void onOk(ResponseBody responseBody)
  {
    activity.deliveryOrder = responseBody.getContentAs(DeliveryOrder.class);
    activity.checkCancelState();
  }

  @Override
  public void handleFailure(ResponseBody error)
  {
    super.handleFailure(error);
    activity.finish();
  }

  @Override
  protected void onError(RetrofitError error)
  {
    super.onError(error);
    activity.finish();
  }
}
