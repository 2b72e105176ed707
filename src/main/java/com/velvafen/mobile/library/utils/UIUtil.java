package com.velvafen.mobile.library.utils;

import android.content.Context;

public class UIUtil {

    /** Converts density-independent pixels to pixels of this screen, rounded. */
    public static int dip2pixel(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
