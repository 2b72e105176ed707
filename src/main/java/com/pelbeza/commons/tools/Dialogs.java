/*
 * Builds indeterminate ProgressDialogs. The shorter overloads pass default texts down to the
 * four-argument one.
 */
package com.pelbeza.commons.tools;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * @des 对话框. The dialogs are created but not shown: the caller shows them.
 */
public class Dialogs {

    public static ProgressDialog progressDialog(Context context) {
        return progressDialog(context, "请稍候", "操作进行中...");
    }

    public static ProgressDialog progressDialog(Context context, String title, String message) {
        // By default the dialog is cancelable, so the back key can dismiss it.
        return progressDialog(context, title, message, true);
    }

    public static ProgressDialog progressDialog(Context context, String title, String message,
                                                boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(cancelable);
        // Whatever cancelable is, a touch outside the dialog never dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
