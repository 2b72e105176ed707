/*
 * Base Retrofit callback that can show a progress dialog, closes it when the call ends, and routes
 * results to subclass hooks. failure always closes the dialog and then calls onError. success
 * closes the dialog only when autoDissmiss is set. It calls onSucccess only while the weakly held
 * activity is alive and not finishing, or always when the callback was built without an activity.
 * Exceptions thrown by either hook are caught and printed.
 */
package com.velvafen.mobile.library.http;

import android.app.Activity;
import android.app.ProgressDialog;

import com.velvafen.mobile.library.utils.HttpErrorToast;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Dialogs;
import com.pelbeza.commons.tools.Toasts;

import java.lang.ref.WeakReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class HttpCallback<T> implements Callback<T> {
    /**
     * Held weakly so a pending request does not keep a closed screen in memory.
     */
    private WeakReference<Activity> reference;
    private ProgressDialog progressDialog;
    protected  boolean autoDissmiss;
    public HttpCallback(){

    }
    public HttpCallback(Activity activity){
        reference = new WeakReference<Activity>(activity);
    }

    public HttpCallback(Activity activity, boolean withProgress, String title, String message) {
        this(activity);
        if (withProgress) {
            autoDissmiss = true;
            progressDialog = Dialogs.progressDialog(activity, title, message);
            // showProgress runs inside the constructor, so a subclass override runs before the
            // subclass's own fields are set.
            showProgress();
        }
    }

    /**
     * With autoDissmiss false, success leaves the given dialog showing for the caller to close.
     * failure still closes it.
     */
    public HttpCallback(Activity activity, ProgressDialog progressDialog, boolean autoDissmiss) {
        this(activity);
        this.progressDialog = progressDialog;
        this.autoDissmiss = autoDissmiss;
        showProgress();
    }



    public HttpCallback(Activity activity, boolean showProgress) {
        this(activity, showProgress, "请稍候", "操作进行中...");
    }

    protected void showProgress() {
        // Nothing is shown once the activity is cleared or collected. Errors from show, for
        // example when the window is already gone, are dropped.
        if(getActivity() != null){
            try {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }catch (Exception e){

            }
        }
    }

    protected Activity getActivity(){
        return reference != null ? reference.get() : null;
    }

    protected ProgressDialog progressDialog(){
        return  progressDialog;
    }

    public void dissmisProgress(){
        if (progressDialog != null && progressDialog.isShowing()){
            try {
                progressDialog.dismiss();
            }catch (Exception e){

            }
        }
    }

    @Override
    public final void failure(RetrofitError error) {
        dissmisProgress();
        try{
            onError(error);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Network failures get a fixed toast. A response with a non-200 status goes to HttpErrorToast
     * by its code. Anything else, such as a 200 whose body failed to convert, shows the URL and
     * body. Only the non-network paths print the stack trace.
     */
    protected void onError(RetrofitError error){
        if (error.isNetworkError()) {
            Toasts.shortToast(Container.getContext(), "网络异常，请稍后再试！");
        } else {
            Response response = error.getResponse();
            if (response != null && response.getStatus() != 200) {
                HttpErrorToast.show(response.getStatus());
            }else {
                Toasts.shortToast(Container.getContext(), "出现未知错误：url=" + error.getUrl() + " body=" + error.getBody());
            }
            error.printStackTrace();
        }
    }

    @Override
    public final void success(T t, Response response) {
        if (autoDissmiss) {
            dissmisProgress();
        }
        try {
            // Without an activity reference there is nothing to check, so the result is always
            // delivered.
            if(reference != null) {
                Activity activity = reference.get();
                if(activity != null && !activity.isFinishing()){
                    onSucccess(t);
                }
            }else{
                onSucccess(t);
            }


        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    protected abstract void onSucccess(T t);
}
