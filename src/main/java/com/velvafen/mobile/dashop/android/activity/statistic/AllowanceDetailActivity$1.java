/*
 * Loads one page of a bill's allowance orders off the UI thread and puts the results into the
 * owning activity's fields and views. fetchBillDetail runs in the background and writes bill,
 * orders and pageAmount straight onto the activity. onOk then reads those fields to fill the
 * header, and it either replaces or appends list rows depending on pageIndex. Failures and errors
 * both end in the activity's retry state.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.app.Activity;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.activity.BlankActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.BillDetail;
import com.velvafen.mobile.dashop.android.pojo.BillOrder;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.utils.Utils;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.utils.HttpAsyTask;

import retrofit.RetrofitError;

class AllowanceDetailActivity$1 extends HttpAsyTask<Void, Void, ResponseBody> {

    final AllowanceDetailActivity activity;

    AllowanceDetailActivity$1(AllowanceDetailActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected ResponseBody workInBackground(Void[] params) {
        return fetchBillDetail(params);
    }

    @Override
    public void onOk(ResponseBody response) {
        this.activity.dateTv.setText(this.activity.bill.getDate());
        this.activity.platformAllowanceTv.setText(String.format(this.activity.platformAllowanceFormat, new Object[]{Utils.floatToString(this.activity.bill.getPlatformAllowance())}));
        this.activity.supplierAllowanceTv.setText(String.format(this.activity.supplierAllowanceFormat, new Object[]{Utils.floatToString(this.activity.bill.getSupplierAllowance())}));
        // Page 1 replaces the adapter rows and resets the footer, while later pages append. For
        // example, with pageAmount 3, loads run at pageIndex 1, 2 and 3.
        if(1 == this.activity.pageIndex) {
            this.activity.mLstv.resetLoadMoreFooterView();
            this.activity.adapter.setItems(this.activity.orders);
        } else {
            this.activity.mLstv.finishLoadingMore();
            this.activity.adapter.addItems(this.activity.orders);
        }

        // pageIndex advances only here, after a page is shown, so a failed load retries the same
        // page. Once pageIndex reaches pageAmount, load-more is switched off.
        if(this.activity.pageIndex < this.activity.pageAmount) {
            this.activity.mLstv.enableLoadMore(true);
            ++this.activity.pageIndex;
        } else {
            this.activity.mLstv.enableLoadMore(false);
        }

        this.activity.showContent();
    }

    /**
     * The order request runs only if the detail request succeeded. The returned response is from
     * whichever call ran last, so a failed order request still reports failure even though bill is
     * already set.
     */
    protected ResponseBody fetchBillDetail(Void... params) {
        ResponseBody response = DaShopApi.getClientV1_0().getFinanceBillDetail(this.activity.billId);
        if(response.isOk()) {
            this.activity.bill = response.getContentChildAs("bill", BillDetail.class);
            response = DaShopApi.getClientV1_0().getFinanceBillOrder(this.activity.billId, this.activity.pageIndex);
            if(response.isOk()) {
                this.activity.orders = response.getContentChildsAs("order", BillOrder.class);
                this.activity.pageAmount = response.getContentAsObject().optInt("pageAmount");
            }
        }

        return response;
    }

    @Override
    public void onFailed(ResponseBody response) {
        super.onFailed(response);
        // Only for error code "5", while logged in and with a host activity that is not finishing,
        // the host opens BlankActivity and finishes. Retry is shown afterwards either way.
        if("5".equals(response.getErrorCode())) {
            Activity hostActivity = this.activity.getActivity();
            if(ShopInfo.isLogin() && hostActivity != null && !hostActivity.isFinishing()) {
                hostActivity.startActivity(new Intent(hostActivity, BlankActivity.class));
                hostActivity.finish();
            }
        }

        this.activity.showRetry();
    }

    @Override
    protected void onError(RetrofitError e) {
        super.onError(e);
        this.activity.showRetry();
    }
}
