/*
 * A Serializable pair of strings giving a coupon method and its money amount. OrderDetail keeps a
 * list of these, and the setters store values without checking them.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

public class OrderCoupon implements Serializable {

	private static final long serialVersionUID = 1L;
	private String couponMethod;
	private String couponMoney;
	
	public String getCouponMethod() {
		return couponMethod;
	}
	public String getCouponMoney() {
		return couponMoney;
	}
	public void setCouponMethod(String couponMethod) {
		this.couponMethod = couponMethod;
	}
	public void setCouponMoney(String couponMoney) {
		this.couponMoney = couponMoney;
	}

}
