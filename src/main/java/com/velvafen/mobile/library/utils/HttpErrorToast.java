package com.velvafen.mobile.library.utils;

import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

/** Tells the user about an HTTP error status in words. */
public class HttpErrorToast {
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
