/*
 * Constants for reading push messages: two payload keys and four integer message-type codes.
 */
package com.velvafen.mobile.dashop.android.pojo;

public interface PushMsgAction {
    String PUSH_MESSAGE_KEY = "k";
    String PUSH_MESSAGE_DATA = "d";

    int MSG_TYPE_SHOP_CLOSED = 10;
    int MSG_TYPE_ORDER_CANCELED = 20;
    int MSG_TYPE_GOTO_NOTIFICATION_ACTIVITY = 30;
    int MSG_TYPE_REMINDER_ACTIVITY = 40;
}
