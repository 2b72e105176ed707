package com.velvafen.mobile.library.utils;

import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

import retrofit.RetrofitError;
import retrofit.client.Response;

/** Tells the user about an HTTP error status in words. */
public class HttpErrorToast {
    /** A network failure, or the status of the error reply. */
    public static void show(RetrofitError error) {
        Response response = error.getResponse();
        if (error.isNetworkError() || response == null) {
            Toasts.shortToast(Container.getContext(), "网络异常，请稍后再试！");
        } else {
            show(response.getStatus());
        }
    }

    public static void show(int status) {
        String message;
        if (status >= 500) {
            message = "服务器繁忙，请稍后再试！(" + status + ")";
        } else if (status == 404) {
            message = "请求的服务不存在！(" + status + ")";
        } else {
            message = "请求出错，请稍后再试！(" + status + ")";
        }
        Toasts.shortToastWarn(Container.getContext(), message);
    }
}
