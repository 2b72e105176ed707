package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

/**
 * A product type (category) of the shop, read from the "goodsType" content and sent back whole,
 * in list order, when the types are reordered, renamed or deleted.
 */
public class ProductType implements Serializable {
    private static final long serialVersionUID = 1L;
    private int typeId;
    private String name;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
