/*
 * Receives push SDK callbacks and turns a notification's custom content into app actions. Both
 * notification callbacks parse that content as JSON and switch on the integer under "k". A click
 * starts one of three activities. A shown notification either sends a local new-order broadcast or
 * saves a shop-closed flag and broadcasts that. The other callbacks mostly just log the result of
 * register, unregister, tag and text-message operations.
 */
package com.velvafen.mobile.dashop.android.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.velvafen.mobile.dashop.android.activity.AlertActivity;
import com.velvafen.mobile.dashop.android.activity.NotificationActivity;
import com.velvafen.mobile.dashop.android.activity.order.ReminderOrderListActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送广播接收器
 */
public class MessageReceiver extends XGPushBaseReceiver {

    /**
     * Both intents are built once and reused for every broadcast; "broadcast_new_order" is the
     * same action CheckNewOrderService sends, so listeners cannot tell which source fired it.
     */
    Intent newOrderIntent = new Intent("broadcast_new_order");
    Intent closedIntent = new Intent("broadcast_da_shop_closed");

    /**
     * 信鸽推送的状态回调
     */
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        // Starting an activity needs both a context and a result, so either being null ends the
        // callback.
        if (context == null || message == null) {
            return;
        }
        String customContent = message.getCustomContent();
        if (customContent == null || customContent.length() == 0) { //直接进入系统，不做任何操作
            return;
        }
        try {
            JSONObject json = new JSONObject(customContent);
            // isNull is true both when "k" is absent and when it holds JSON null, so such payloads
            // open nothing; optInt yields 0 for a value it cannot read as a number, which also
            // lands in default.
            if (!json.isNull("k")) {
                int customKey = json.optInt("k");
                DevUtil.d("XGPushReceiver", "get custom value:" + customKey);
                // Example: {"k":20,...} starts AlertActivity with the whole raw payload string,
                // {"k":30} opens NotificationActivity and {"k":40} opens the reminder order list;
                // any other number is ignored.
                switch (customKey) {
                    case 20:
                        context.startActivity(AlertActivity.createIntent(context, customContent));
                        break;
                    case 30:
                        context.startActivity(NotificationActivity.newIntent(context));
                        break;
                    case 40:
                        context.startActivity(ReminderOrderListActivity.createIntent(context));
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, and no activity starts.
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }
        DevUtil.d("XGPushReceiver", "onNotifactionShowedResult");
        String customContent = message.getCustomContent();
        // A shown notification with no custom content counts as a new-order signal, so the local
        // broadcast goes out and parsing is skipped.
        if (customContent == null || customContent.length() == 0) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(newOrderIntent);
            return;
        }
        try {
            JSONObject json = new JSONObject(customContent);
            if (!json.isNull("k")) {
                int customKey = json.optInt("k");
                DevUtil.d("XGPushReceiver", "get custom value:" + customKey);
                switch (customKey) {
                    case 10:
                        // Key 10 saves the closed flag with a synchronous commit before
                        // broadcasting, so a listener that reads "push_msg_da_shop_closed" on
                        // receipt already sees true; every other key is ignored when shown.
                        Container.getPreference().edit().putBoolean("push_msg_da_shop_closed", true).commit();
                        LocalBroadcastManager.getInstance(context).sendBroadcast(closedIntent);
                        break;
                    default: //不处理
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // An error code of 0 means success here and in the other result callbacks below; any other
        // code is appended to the logged text.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d("XGPushReceiver", text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d("XGPushReceiver", text);

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d("XGPushReceiver", text);

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // Text messages use the string key "key" rather than "k", and the value is only
                // logged; because isNull was checked first, getString does not throw for a missing
                // key.
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d("XGPushReceiver", "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("XGPushReceiver", text);
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = message + "注册成功";
            message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d("XGPushReceiver", text);
    }

}
