/*
 * Logs the user out as soon as it opens, then finishes. It clears the HTTP debug hash,
 * notifications, the init service and the stored supplier and shop sessions, re-registers push
 * with a fixed account and stops both order-polling jobs. It then restarts the app at the welcome
 * screen in a fresh task.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService;
import com.velvafen.mobile.dashop.android.service.CheckNewOrderService;
import com.velvafen.mobile.dashop.android.service.InitService;
import com.velvafen.mobile.dashop.android.utils.NotificationUtil;
import com.velvafen.mobile.dashop.android.utils.PollingUtils;
import com.velvafen.mobile.library.http.HttpInterceptor;
import com.tencent.android.tpush.XGPushManager;

public class BlankActivity extends DashopBaseActionBarActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_blank;
  }

  @Override
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    HttpInterceptor.setDebugHash("");
    NotificationUtil.cancelAllNotifications();
    stopService(new Intent(this, InitService.class));
    XGPushManager.registerPush(getApplicationContext(), "*");
    SupplierInfo.logout();
    ShopInfo.logout();
    Intent intent = intent(WelcomeActivity.class);
    // Clearing the task removes every screen left from the logged-in session, so Back cannot
    // return to them.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    PollingUtils.stopPolling(this, CheckNewOrderService.class, CheckNewOrderService.class.getName());
    PollingUtils.stopPolling(this, CheckAbnormalOrderService.class, CheckAbnormalOrderService.class.getName());
    finish();
  }
}
