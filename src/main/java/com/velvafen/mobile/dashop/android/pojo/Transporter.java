package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

/**
 * The courier of an order (OrderDetail.orderExpress): who carries it and how to reach them.
 */
public class Transporter implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
