/*
 * Represents one line item, the element type of the orderDetail lists in Order and OrderDetail.
 * Price and amount are kept as text while quantity is an int, and no field is validated.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

public class OrderContent implements Serializable {

	/**
	 * An explicit UID of 1 keeps serialized data readable across compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String goodsPrice;
	private String goodsAmountMoney;
	private String goods;
	private int goodsQuantity;
	
	public String getGoodsPrice() {
		return goodsPrice;
	}
	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}
	public String getGoodsAmountMoney() {
		return goodsAmountMoney;
	}
	public void setGoodsAmountMoney(String goodsAmountMoney) {
		this.goodsAmountMoney = goodsAmountMoney;
	}
	public String getGoods() {
		return goods;
	}
	public void setGoods(String goods) {
		this.goods = goods;
	}
	public int getGoodsQuantity() {
		return goodsQuantity;
	}
	public void setGoodsQuantity(int goodsQuantity) {
		this.goodsQuantity = goodsQuantity;
	}

}
