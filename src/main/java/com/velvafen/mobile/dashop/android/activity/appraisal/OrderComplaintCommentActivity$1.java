/*
 * Callback for the reason-list request. On success it reads the content children under
 * "complainReason" as ComplainReason objects, keeps them in the activity's reasons field and shows
 * them through its adapter.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.ComplainReason;
import com.velvafen.mobile.library.pojo.ResponseBody;

class OrderComplaintCommentActivity$1 extends DaShopCallback {
    final OrderComplaintCommentActivity activity;

    OrderComplaintCommentActivity$1( OrderComplaintCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(ResponseBody responseBody) {
        activity.reasons = responseBody.getContentChildsAs("complainReason", ComplainReason.class);
        // adapter must already exist here; onCreate builds it in initAdapter before loadReasons
        // starts this request.
        activity.adapter.setItems(activity.reasons);
    }
}
