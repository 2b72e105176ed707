/*
 * Wraps a synchronous call that returns the envelope. workInBackground runs inside doInBackground,
 * and any exception it throws is stored instead of propagating. onPostExecute then dismisses the
 * progress dialog and, unless the activity is finishing, sends the outcome to exactly one of
 * onError, onPostException, onOk or onFailed. The activity is held weakly, and the progress dialog
 * is optional.
 */
package com.velvafen.mobile.library.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.BaseAsyncTask;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Dialogs;
import com.pelbeza.commons.tools.Toasts;

import java.lang.ref.WeakReference;

import retrofit.RetrofitError;

/**
 * Runs synchronous API calls off the main thread and hands the envelope they return to
 * onOk / onFailed, a RetrofitError to onError and any other exception to onPostException.
 */
public abstract class HttpAsyTask<Params, Progress, Result> extends BaseAsyncTask<Params, Progress, Result> {
    /**
     * Weak, so a task that outlives its screen does not keep the activity. A null getActivity does
     * not stop dispatch.
     */
    private final WeakReference<Activity> reference;
    private ProgressDialog progressDialog;
    /**
     * Written by doInBackground and read by onPostExecute. A non-null value takes priority over
     * any result.
     */
    private Exception exception;

    public HttpAsyTask(Activity activity) {
        reference = new WeakReference<Activity>(activity);
    }

    public HttpAsyTask(Activity activity, ProgressDialog progressDialog) {
        this(activity);
        this.progressDialog = progressDialog;
    }

    /**
     * Builds the dialog only when withProgress is set. onPreExecute shows it later, and only if
     * the activity is alive and not finishing.
     */
    public HttpAsyTask(Activity activity, boolean withProgress, String title, String message) {
        this(activity);
        if (withProgress) {
            progressDialog = Dialogs.progressDialog(activity, title, message);
        }
    }

    protected Activity getActivity() {
        return reference.get();
    }

    @Override
    protected void onPreExecute() {
        Activity activity = getActivity();
        if (progressDialog != null && activity != null && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    protected Result doInBackground(Params... params) {
        // Every Exception from workInBackground is caught, and the task returns null. Errors that
        // are not Exceptions are not caught here.
        try {
            return workInBackground(params);
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        // Dismissed before the finishing check, so the dialog closes even when no handler runs.
        dissmisProgress();
        Activity activity = getActivity();
        if (activity != null && activity.isFinishing()) {
            return;
        }
        // Order matters: a RetrofitError goes to onError, any other exception to onPostException,
        // an ok envelope to onOk and any other envelope to onFailed. A null or non-envelope result
        // with no exception gets an IllegalStateException in onPostException.
        if (exception instanceof RetrofitError) {
            onError((RetrofitError) exception);
        } else if (exception != null) {
            onPostException(exception);
        } else if (result instanceof ResponseBody && ((ResponseBody) result).isOk()) {
            onOk((ResponseBody) result);
        } else if (result instanceof ResponseBody) {
            onFailed((ResponseBody) result);
        } else {
            onPostException(new IllegalStateException("no reply"));
        }
    }

    public abstract void onOk(ResponseBody body);

    public void onFailed(ResponseBody body) {
        Toasts.shortToastWarn(Container.getContext(), body.getErrorMsg());
    }

    protected void onError(RetrofitError error) {
        HttpErrorToast.show(error);
    }

    /**
     * Default: prints the trace and shows a generic failure toast on the application context.
     */
    protected void onPostException(Exception e) {
        e.printStackTrace();
        Toasts.shortToast(Container.getContext(), "操作失败，请稍后再试！");
    }

    /**
     * Public so a subclass can close the dialog early. An exception from dismiss is printed, not
     * thrown, so onPostExecute still reaches the dispatch.
     */
    public void dissmisProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
