/*
 * Callback for the complaint submission. On success it shows a short confirmation toast and then
 * finishes the activity, which closes the complaint screen.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class OrderComplaintCommentActivity$2 extends DaShopCallback {
    final OrderComplaintCommentActivity activity;

    OrderComplaintCommentActivity$2( OrderComplaintCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(ResponseBody responseBody) {
        Toasts.shortToast(activity, "投诉提交成功");
        activity.finish();
    }
}
