/*
 * Stand-in for the Tencent XG push SDK, which no registry serves: the base of the app's push
 * receiver. It delivers a push as the service would, by turning a broadcast into one of the
 * callbacks below. The broadcasts it reads:
 *   action "com.tencent.android.tpush.action.PUSH_MESSAGE"  -> onTextMessage
 *   action "com.tencent.android.tpush.action.FEEDBACK" with extra "type":
 *     "clicked"  -> onNotifactionClickedResult
 *     "showed"   -> onNotifactionShowedResult
 *     "register" -> onRegisterResult (extras "errorCode" int, "token")
 * Messages are built from the string extras "custom_content" (all three) and "title", "content"
 * (text messages).
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    private static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    private static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String customContent = intent.getStringExtra("custom_content");
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, customContent));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            String type = intent.getStringExtra("type");
            if ("clicked".equals(type)) {
                onNotifactionClickedResult(context, new XGPushClickedResult(customContent));
            } else if ("showed".equals(type)) {
                onNotifactionShowedResult(context, new XGPushShowedResult(customContent));
            } else if ("register".equals(type)) {
                onRegisterResult(context, intent.getIntExtra("errorCode", 0),
                        new XGPushRegisterResult(intent.getStringExtra("token")));
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
