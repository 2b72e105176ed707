/*
 * Asks the server once per start command whether new orders are waiting. If they are, it shows the
 * new-order notification and sends the local "broadcast_new_order" that MessageReceiver also sends
 * for shown notifications with no custom content. Binding is not supported.
 */
package com.velvafen.mobile.dashop.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.utils.NotificationUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.DevUtil;

import org.json.JSONObject;

import retrofit.RetrofitError;

/**
 * 定时检测「待抢单」服务
 */
public class CheckNewOrderService extends Service {


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DevUtil.d("CheckNewOrderService", "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DevUtil.d("CheckNewOrderService", "onStartCommand");
        DevUtil.d("CheckNewOrderService", "Polling... check new order");
        // The call is asynchronous; onStartCommand returns before the answer arrives, and repeated
        // checks depend on repeated starts.
        DaShopApi.getClientV1_0().checkNewOrder(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody body) {
                JSONObject jsonObject = body.getContentAsObject();
                // optInt yields 0 when "haveNewOrder" is missing or not numeric, and only exactly
                // 1 triggers anything, so a value of 2 or a missing field is treated as no new
                // order.
                int haveNewOrder = jsonObject.optInt("haveNewOrder");
                if (1 == haveNewOrder) {
                    NotificationUtil.showNewOrderNotification(CheckNewOrderService.this);
                    LocalBroadcastManager.getInstance(CheckNewOrderService.this).sendBroadcast(new Intent("broadcast_new_order"));
                }
            }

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
        DevUtil.d("CheckNewOrderService", "onDestroy");
    }
}
