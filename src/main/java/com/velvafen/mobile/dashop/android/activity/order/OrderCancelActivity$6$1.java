/*
 * Delayed success step of the cancel request: it closes the progress dialog, shows a success
 * toast, sets the result to RESULT_OK (-1) and finishes the activity.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import com.pelbeza.commons.tools.Toasts;

class OrderCancelActivity$6$1 implements Runnable {
  final OrderCancelActivity$6 callback;

  OrderCancelActivity$6$1(OrderCancelActivity$6 callback)
  {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    callback.dissmisProgress();
    Toasts.shortToastSuccess(callback.activity, "取消配送订单成功");
    callback.activity.setResult(-1);
    callback.activity.finish();
  }
}
