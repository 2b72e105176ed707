/*
 * Callback for the cancel request that submitCancel sends with a progress dialog. On success the
 * finishing steps are posted to Container's handler to run 300 ms later. On error code 2505 the
 * same dialog is passed on to a second request that reloads the order detail. Any other failure
 * dismisses the dialog first and then lets the base class report the error.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;
import android.app.ProgressDialog;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Container;

class OrderCancelActivity$6 extends DaShopCallback {
  final OrderCancelActivity activity;

  OrderCancelActivity$6(OrderCancelActivity activity, Activity hostActivity, ProgressDialog dialog, boolean flag)
  {
    super(hostActivity, dialog, flag);
    this.activity = activity;
  }

  @Override
  public void onOk(ResponseBody responseBody)
  {
    // The progress dialog stays up during the 300 ms delay and is dismissed inside the posted
    // Runnable.
    Container.getHandler().postDelayed(new OrderCancelActivity$6$1(this), 300L);
  }

  @Override
  public void handleFailure(ResponseBody error)
  {
    // Error code 2505: reload the order detail and hand it back to the caller
    if ("2505".equals(error.getErrorCode())) {
      DaShopApi.getClientV1_0().getOrderDetail(activity.orderId, new OrderCancelActivity$6$2(this, getActivity(), progressDialog(), true));
    }
    else {
      dissmisProgress();
      super.handleFailure(error);
    }
  }
}
