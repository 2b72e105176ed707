/*
 * Callback for the order detail reload that error code 2505 triggers. On success it takes the
 * "order" child of the response as an OrderDetail. It returns that to the caller under the
 * order_detail extra with RESULT_OK (-1), then finishes the activity.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.library.pojo.ResponseBody;

class OrderCancelActivity$6$2 extends DaShopCallback {
  final OrderCancelActivity$6 callback;

  OrderCancelActivity$6$2(OrderCancelActivity$6 callback, Activity hostActivity, ProgressDialog dialog, boolean flag)
  {
    super(hostActivity, dialog, flag);
    this.callback = callback;
  }

  @Override
  public void onOk(ResponseBody responseBody)
  {
    OrderDetail orderDetail = responseBody.getContentChildAs("order", OrderDetail.class);

    Intent intent = new Intent();
    intent.putExtra("order_detail", orderDetail);
    callback.activity.setResult(-1, intent);
    callback.activity.finish();
  }
}
