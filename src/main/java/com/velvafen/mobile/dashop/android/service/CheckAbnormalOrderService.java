/*
 * Runs one abnormal-order check against the server each time the service is started and reports a
 * positive result in two ways: a system notification and a local "broadcast_abnormal_order" that
 * carries the AbnormalInfo. Binding is refused, so start commands are the only way to drive it.
 */
package com.velvafen.mobile.dashop.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.AbnormalInfo;
import com.velvafen.mobile.dashop.android.utils.NotificationUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.DevUtil;

import retrofit.RetrofitError;

/**
 * 定时检测「异常订单」服务
 */
public class CheckAbnormalOrderService extends Service {


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DevUtil.d("CheckAbnormalOrderService", "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DevUtil.d("CheckAbnormalOrderService", "onStartCommand");
        DevUtil.d("CheckAbnormalOrderService", "Polling... check abnormal order");
        // The request is asynchronous, so onStartCommand returns at once and the answer arrives in
        // the callback; nothing here repeats the check, so further polling depends on the service
        // being started again.
        DaShopApi.getClientV1_0().checkAbnormalOrder(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody body) {
                AbnormalInfo abnormalInfo = body.getContentAs(AbnormalInfo.class);
                // Any non-zero status counts as abnormal; for status 0 neither the notification
                // nor the broadcast is sent.
                if (abnormalInfo.getAbnormalOrderStatus() != 0) {
                    NotificationUtil.showAbnormalNotification(CheckAbnormalOrderService.this, abnormalInfo);
                    Intent intent = new Intent("broadcast_abnormal_order");
                    // Receivers read the AbnormalInfo back from the intent under
                    // "extra_abnormal_info".
                    intent.putExtra("extra_abnormal_info", abnormalInfo);
                    LocalBroadcastManager.getInstance(CheckAbnormalOrderService.this).sendBroadcast(intent);
                }

            }

            // Failures and network errors pass straight to DaShopCallback's own handling.
            @Override
            public void handleFailure(ResponseBody body) {
                super.handleFailure(body);
            }

            @Override
            protected void onError(RetrofitError error) {
                super.onError(error);
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DevUtil.d("CheckAbnormalOrderService", "onDestroy");
    }

}
