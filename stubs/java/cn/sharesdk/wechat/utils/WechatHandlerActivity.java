/*
 * Stand-in for ShareSDK's WeChat classes (Mob), which no registry serves: the activity WeChat
 * starts to hand a message to the app. It reads the intent as WeChat would send it, calls the
 * matching callback and finishes:
 *   int extra "_wxapi_command_type": 3 -> onGetMessageFromWXReq, 4 -> onShowMessageFromWXReq;
 *   string extra "_wxappextendobject_extInfo", when present, becomes the message's
 *   WXAppExtendObject.extInfo.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    private static final int COMMAND_GETMESSAGE_FROM_WX = 3;
    private static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WXMediaMessage msg = new WXMediaMessage();
        if (intent.hasExtra("_wxappextendobject_extInfo")) {
            WXAppExtendObject appData = new WXAppExtendObject();
            appData.extInfo = intent.getStringExtra("_wxappextendobject_extInfo");
            msg.mediaObject = appData;
        }
        switch (intent.getIntExtra("_wxapi_command_type", 0)) {
            case COMMAND_GETMESSAGE_FROM_WX:
                onGetMessageFromWXReq(msg);
                break;
            case COMMAND_SHOWMESSAGE_FROM_WX:
                onShowMessageFromWXReq(msg);
                break;
            default:
                break;
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
