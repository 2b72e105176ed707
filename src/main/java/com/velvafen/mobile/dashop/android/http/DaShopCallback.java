/*
 * Adapts the library HttpCallback to this app's ResponseBody envelope. A response that arrives
 * through onSucccess is routed by isOk either to the subclass's onOk or to handleFailure. On
 * failure the progress dialog is dismissed first, then the error text is shown as a warning toast.
 * For error code "5", a logged-in user is also sent to BlankActivity. Subclasses must implement
 * onOk and may override handleFailure.
 */
package com.velvafen.mobile.dashop.android.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.activity.BlankActivity;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.library.http.HttpCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

public abstract class DaShopCallback extends HttpCallback {

    /**
     * The transport result must be a ResponseBody; any other type throws ClassCastException here,
     * before dispatch.
     */
    @Override public void onSucccess(Object response) {
        ResponseBody body = (ResponseBody) response;
        dispatchResponse(body);
    }

    public DaShopCallback(Activity activity) {
        super(activity);
    }

    public DaShopCallback() {
    }

    public DaShopCallback(Activity activity, boolean dissmissProgress) {
        super(activity, dissmissProgress);
    }

    public DaShopCallback(Activity activity, ProgressDialog progressDialog, boolean dissmissProgress) {
        super(activity, progressDialog, dissmissProgress);
    }

    public final void dispatchResponse(ResponseBody body) {
        if (body.isOk()) {
            onOk(body);
        } else {
            // Only the failure branch dismisses the progress here; the success branch leaves the
            // dialog untouched.
            dissmisProgress();
            handleFailure(body);
        }
    }

    public void handleFailure(ResponseBody body) {
        Toasts.shortToastWarn(Container.getContext(), body.getErrorMsg());

        if ("5".equals(body.getErrorCode())) {
            Activity activity = getActivity();

            // The null and isFinishing checks let callbacks without a live activity skip the
            // redirect.
            if (ShopInfo.isLogin() && activity != null && !activity.isFinishing()) {
                activity.startActivity(new Intent(activity, BlankActivity.class));
                activity.finish();
            }
        }
    }

    public abstract void onOk(ResponseBody body);
}
