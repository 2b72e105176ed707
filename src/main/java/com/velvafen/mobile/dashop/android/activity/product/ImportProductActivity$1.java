/*
 * Handles the import request's reply. On success it shows a toast saying the submission went
 * through and the move usually finishes after 10 to 15 minutes, then sets RESULT_OK and closes the
 * import screen.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class ImportProductActivity$1 extends DaShopCallback {
    final  ImportProductActivity activity;
    /**
     * callbackActivity and showProgress go to DaShopCallback; activity is kept separately so onOk
     * can set the result on it and finish it.
     */
    ImportProductActivity$1(ImportProductActivity activity, Activity callbackActivity, boolean showProgress) {
        super(callbackActivity, showProgress);
        this.activity = activity;
    }

    @Override
    public void onOk(ResponseBody responseBody) {
        Toasts.shortToastSuccess(getActivity(), "提交成功\n一般需等待10-15分钟后,商家全部搬家完成");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
