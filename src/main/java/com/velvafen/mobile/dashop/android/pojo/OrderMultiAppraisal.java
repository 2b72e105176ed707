/*
 * Groups a list of GoodsAppraisal entries with one OrderAppraisal. Unlike the neighbouring
 * classes, it implements neither Serializable nor Parcelable, so it cannot be put into an Intent
 * extra or serialized as is.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.util.List;

public class OrderMultiAppraisal {
	private List<GoodsAppraisal> goodsAppraisal;
	private OrderAppraisal orderAppraisal;
	
	public List<GoodsAppraisal> getGoodsAppraisal() {
		return goodsAppraisal;
	}
	public void setGoodsAppraisal(List<GoodsAppraisal> goodsAppraisal) {
		this.goodsAppraisal = goodsAppraisal;
	}
	public OrderAppraisal getOrderAppraisal() {
		return orderAppraisal;
	}
	public void setOrderAppraisal(OrderAppraisal orderAppraisal) {
		this.orderAppraisal = orderAppraisal;
	}
	
}
