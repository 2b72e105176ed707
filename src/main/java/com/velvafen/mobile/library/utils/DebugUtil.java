package com.velvafen.mobile.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelbeza.commons.tools.Container;

/** Debug-build settings: the API hosts chosen in the host switch. */
public class DebugUtil {
    public static SharedPreferences apiPreferences = Container.getContext().getSharedPreferences("api", Context.MODE_PRIVATE);
    public static SharedPreferences daApiPreferences = Container.getContext().getSharedPreferences("da_api", Context.MODE_PRIVATE);
}
