/*
 * One timeline step held as two strings. It is Serializable with a fixed serialVersionUID, so it
 * can travel inside a serialized order.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

/**
 * One step of an order's history (OrderDetail.orderTimeline): what happened and when.
 */
public class OrderTimeline implements Serializable {
    private static final long serialVersionUID = 1L;
    private String time;
    private String content;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
