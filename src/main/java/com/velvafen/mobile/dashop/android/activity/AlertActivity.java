/*
 * Shows an alert for a push message that arrives as a JSON string in the push_msg extra, both on
 * first launch and when a running instance receives a new intent. parseMessage reads key k and,
 * for 20, passes d as an order id to a dialog. That dialog either closes the activity or loads the
 * order's detail, opens the detail screen and finishes.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.pelbeza.commons.tools.DevUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertActivity extends DashopBaseActionBarActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_alert;
  }

  String pushMsg;

  /**
   * Any touch that reaches the activity itself closes it.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    finish();
    return super.onTouchEvent(event);
  }

  public static Intent createIntent(Context context, String msg) {
    Intent intent = new Intent(context, AlertActivity.class);
    // The new-task flag lets callers without an activity context start this screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("push_msg", msg);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    pushMsg = getIntentExtras().getString("push_msg");
    DevUtil.d("zf", pushMsg);
    parseMessage();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Reads the extra from the new intent, because Android does not replace the activity's own
    // intent on onNewIntent unless setIntent is called.
    pushMsg = intent.getStringExtra("push_msg");
    parseMessage();
  }

  void parseMessage() {

    JSONObject msg = null;
    // Malformed JSON is only logged; msg stays null and the method returns without showing a
    // dialog.
    try {
      msg = new JSONObject(pushMsg);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if (msg == null || msg.isNull("k")) {
      return;
    }

    // Values other than 20 show nothing, and the activity stays open until it is touched.
    switch (msg.optInt("k")) {
      // cancelled order
      case 20:
        showCancelOrderDialog(msg.optInt("d"));
        break;
    }
  }

  void showCancelOrderDialog(final int orderId) {

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("您有一笔取消订单")
        .setMessage("您有一笔取消订单，是否立即点击查看？")
        .setOnCancelListener(cancelListener)
        .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // The order is fetched again by id rather than built from the push payload, so the
            // detail screen gets the record under the response's order key.
            DaShopApi.getClientV1_0().getOrderDetail(orderId, new DaShopCallback(getActivity(), true) {
              @Override public void onOk(ResponseBody responseBody) {
                OrderDetail orderDetail = responseBody.getContentChildAs("order", OrderDetail.class);
                startActivityForResult(OrderDetailActivity.createIntent(getActivity(), orderDetail), 111);
                finish();
              }
            });
          }
        })
        .setNegativeButton("关闭", clickListener)
        .create()
        .show();
  }

  void closeAlert() {
    finish();
  }

  DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
    @Override public void onCancel(DialogInterface dialog) {
      closeAlert();
    }
  };

  DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
    @Override public void onClick(DialogInterface dialog, int which) {
      closeAlert();
    }
  };
}
