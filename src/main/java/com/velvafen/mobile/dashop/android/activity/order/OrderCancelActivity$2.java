/*
 * Callback for the shop's cancel count, which checkCancelState requests when the order status is
 * not 1. It stores the count in cancelCount and picks one of two layouts. Past the limit, only the
 * customer service path is offered and no reasons are loaded. Otherwise the contactDadaRL row is
 * shown and the cancel reasons are requested next.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;

class OrderCancelActivity$2 extends DaShopCallback {
  final OrderCancelActivity activity;

  OrderCancelActivity$2(OrderCancelActivity activity, Activity hostActivity)
  {
    super(hostActivity);
    this.activity = activity;
  }

  @Override
  public void onOk(ResponseBody responseBody)
  {
    activity.cancelCount = responseBody.getContentAs(Integer.class);
    // Daily cancellation limit reached: only customer service can cancel now
    if (activity.cancelCount > 4) {
      activity.titleTV.setText(((("今天您已经取消了 5 个达达已接单的订单" + "\n") + "如需取消当前配送订单，请联系客服") + "\n") + ("订单编号：" + activity.deliveryOrder.getId()));
      activity.submitBtn.setText("拨打派乐趣平台客服电话");
      activity.waitLL.setVisibility(View.GONE);
      activity.divideLL.setVisibility(View.GONE);
      activity.customerServiceBtn.setVisibility(View.VISIBLE);
    } else {
      // Reads deliveryOrder, which is safe here only because this request starts after the order
      // lookup has stored it.
      activity.titleTV.setText(String.format(("配送订单编号：%s" + "\n") + "达达已经接单" + "\n" + "如果需要取消当前配送订单，请先与接单达达电话沟通，否则可能会收到投诉！", new Object[] { activity.deliveryOrder.getId() }));

      activity.callDadaTV.setText(String.format("接单达达：%s", new Object[] { activity.deliveryOrder.getTransporter_name() }));
      activity.contactDadaRL.setVisibility(View.VISIBLE);
      activity.loadCancelReasons();
    }
  }
}
