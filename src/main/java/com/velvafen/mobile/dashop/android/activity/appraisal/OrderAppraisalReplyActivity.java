/*
 * Supplies the order-review variant of the reply screen shared through AppraisalReplyBaseActivity.
 * The base class declares two hooks, and this class overrides them so that loading a page of
 * replies and posting a new reply go to the v1.0 client's order-review endpoints.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;

/**
 * The replies to one order review (getOrderAppraisalReply, paged) and a new one sent with
 * addOrderAppraisalReply.
 */
public class OrderAppraisalReplyActivity extends AppraisalReplyBaseActivity {

    /**
     * The review id is stored under the base class's EXTRA_APPRAISAL_ID key, which is where the
     * base class is expected to read it back.
     */
    public static Intent createIntent(Activity activity, int appraisalId) {
        Intent intent = new Intent(activity, OrderAppraisalReplyActivity.class);
        intent.putExtra(EXTRA_APPRAISAL_ID, appraisalId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("回复订单评价");
    }

    @Override
    protected void requestReplies(int appraisalId, int page, DaShopCallback callback) {
        DaShopApi.getClientV1_0().getOrderAppraisalReply(appraisalId, page, callback);
    }

    @Override
    protected void sendReply(int appraisalId, String comment, DaShopCallback callback) {
        DaShopApi.getClientV1_0().addOrderAppraisalReply(appraisalId, comment, callback);
    }
}
