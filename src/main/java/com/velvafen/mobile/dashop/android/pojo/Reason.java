package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

/**
 * One cancel reason of a delivery order (getCancelReasons). Its id is sent back as
 * cancel_reason_id.
 */
public class Reason implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
