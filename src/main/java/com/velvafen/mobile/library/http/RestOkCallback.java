/*
 * Routes the reply of an asynchronous call that returns the envelope: success sends an ok envelope
 * to onOk and any other envelope to onFailed, and failure sends the RetrofitError to onError. The
 * caller's activity is held weakly. A progress dialog can be shown from the constructor, and it is
 * dismissed before either path runs.
 */
package com.velvafen.mobile.library.http;

import android.app.Activity;
import android.app.ProgressDialog;

import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.utils.HttpErrorToast;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Dialogs;
import com.pelbeza.commons.tools.Toasts;

import java.lang.ref.WeakReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The library's callback for envelope replies: onOk for an ok envelope, onFailed otherwise. */
public abstract class RestOkCallback implements Callback<ResponseBody> {
    /**
     * Held weakly so a pending request does not keep a closed activity alive; getActivity returns
     * null once it is collected.
     */
    private final WeakReference<Activity> reference;
    private ProgressDialog progressDialog;

    public RestOkCallback(Activity activity) {
        this(activity, false);
    }

    /**
     * The dialog is only built when there is an activity, so with a null activity showProgress
     * finds no dialog and shows nothing.
     */
    public RestOkCallback(Activity activity, boolean withProgress) {
        reference = new WeakReference<Activity>(activity);
        if (withProgress) {
            if (activity != null) {
                progressDialog = Dialogs.progressDialog(activity, "请稍候", "操作进行中...");
            }
            showProgress();
        }
    }

    protected Activity getActivity() {
        return reference.get();
    }

    protected void showProgress() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void dissmisProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A finishing activity gets nothing. A collected activity (getActivity null) does not stop
     * delivery, so onOk and onFailed must cope with a null getActivity.
     */
    @Override
    public final void success(ResponseBody body, Response response) {
        dissmisProgress();
        Activity activity = getActivity();
        if (activity != null && activity.isFinishing()) {
            return;
        }
        if (body.isOk()) {
            onOk(body);
        } else {
            onFailed(body);
        }
    }

    /**
     * Unlike success, there is no finishing check here, so onError runs even for a finishing
     * activity.
     */
    @Override
    public final void failure(RetrofitError error) {
        dissmisProgress();
        onError(error);
    }

    public abstract void onOk(ResponseBody body);

    /**
     * The default uses the application context, so the toast does not depend on the activity still
     * being alive.
     */
    public void onFailed(ResponseBody body) {
        Toasts.shortToastWarn(Container.getContext(), body.getErrorMsg());
    }

    protected void onError(RetrofitError error) {
        HttpErrorToast.show(error);
    }
}
