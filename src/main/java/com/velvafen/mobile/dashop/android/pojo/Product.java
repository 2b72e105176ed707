package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

/**
 * One product of the shop. Read from the "goods" content of the product calls, passed between
 * screens as the "product" extra, and sent back whole (as JSON) when a list is reordered.
 * inventoryStatus: 2 in stock, 0 out of stock. onSale: 1 on sale, 0 off the shelf.
 */
public class Product implements Serializable {
    private static final long serialVersionUID = 1L;
    private int goodsId;
    private String name;
    private String intro;
    private String image;
    private String listPrice;
    private String packageFee;
    private int typeId;
    private String typeName;
    private int onSale;
    private int inventoryStatus;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public String getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(String packageFee) {
        this.packageFee = packageFee;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getOnSale() {
        return onSale;
    }

    public void setOnSale(int onSale) {
        this.onSale = onSale;
    }

    public int getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(int inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }
}
