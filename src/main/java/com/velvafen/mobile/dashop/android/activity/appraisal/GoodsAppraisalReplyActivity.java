/*
 * Plugs the goods-review endpoints into AppraisalReplyBaseActivity and gives the screen its title.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;

/**
 * The replies to one goods review (getGoodsAppraisalReply, paged) and a new one sent with
 * addGoodsAppraisalReply.
 */
public class GoodsAppraisalReplyActivity extends AppraisalReplyBaseActivity {

    /**
     * The id goes under the key that the base onCreate reads.
     */
    public static Intent createIntent(Activity activity, int appraisalId) {
        Intent intent = new Intent(activity, GoodsAppraisalReplyActivity.class);
        intent.putExtra(EXTRA_APPRAISAL_ID, appraisalId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, which has already started the first page request.
        setTitle("回复商品评价");
    }

    @Override
    protected void requestReplies(int appraisalId, int page, DaShopCallback callback) {
        // page starts at 1 and is advanced by the base class.
        DaShopApi.getClientV1_0().getGoodsAppraisalReply(appraisalId, page, callback);
    }

    @Override
    protected void sendReply(int appraisalId, String comment, DaShopCallback callback) {
        DaShopApi.getClientV1_0().addGoodsAppraisalReply(appraisalId, comment, callback);
    }
}
