/*
 * Callback for one page of the canceled-order list. Page 1 replaces the adapter's items and resets
 * the load-more footer, while later pages are appended and end the load-more spinner. pageIndex
 * moves forward only while it is below pageAmount from the response. For example, page 2 of 3
 * enables more loading and moves to 3, while page 3 of 3 disables it. Errors and failures stop the
 * spinner and show the content that is already loaded.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Order;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.List;

import retrofit.RetrofitError;

class CanceledOrderListActivity$1 extends DaShopCallback {
  final CanceledOrderListActivity activity;

  CanceledOrderListActivity$1(CanceledOrderListActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onOk(ResponseBody responseBody) {
    List<Order> orders = responseBody.getContentChildsAs("order", Order.class);
    if (1 == this.activity.pageIndex) {
      this.activity.mLstv.resetLoadMoreFooterView();
      this.activity.orderAdapter.setItems(orders);
    } else {
      this.activity.mLstv.finishLoadingMore();
      this.activity.orderAdapter.addItems(orders);
    }
    int pageAmount = responseBody.getContentAsObject().optInt("pageAmount");
    if (this.activity.pageIndex < pageAmount) {
      this.activity.mLstv.enableLoadMore(true);
      this.activity.pageIndex++;
    } else {
      this.activity.mLstv.enableLoadMore(false);
    }
    this.activity.showContent();
  }

  @Override
  protected void onError(RetrofitError error) {
    super.onError(error);
    this.activity.mLstv.finishLoadingMore();
    this.activity.showContent();
  }

  @Override
  public void handleFailure(ResponseBody responseBody) {
    super.handleFailure(responseBody);
    this.activity.mLstv.finishLoadingMore();
    this.activity.showContent();
  }
}
