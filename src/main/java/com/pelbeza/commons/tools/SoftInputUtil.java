/*
 * Hides the soft keyboard of the window that a given view belongs to.
 */
package com.pelbeza.commons.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @des 软键盘工具
 */
public class SoftInputUtil {

    /**
     * 关闭软键盘 of the window that holds the view.
     */
    public static void closeSoftInput(View view) {
        if (view == null) {
            return;
        }
        // Any view in the window will do, because the window is identified through the view's
        // token and the view needs no focus.
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
