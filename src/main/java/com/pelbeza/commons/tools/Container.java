/*
 * Keeps the application Context and a Handler on the main looper in static fields, which init
 * fills and the other methods read. Toasts and LocationUtil reach the context through here, so
 * getContext and the preference methods depend on init having run first.
 */
package com.pelbeza.commons.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

/**
 * @des 全局容器: 应用Context、SharedPreferences和主线程Handler
 */
public class Container {

    private static Context context;
    private static Handler handler;

    /**
     * Called once from Application.onCreate, before any other member is used.
     */
    public static void init(Context ctx) {
        // The application context is preferred, so the static field does not keep an Activity
        // alive. The given context is used only when there is no application context.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // A second call to init replaces the context but keeps the existing handler.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 默认的SharedPreferences
     */
    public static SharedPreferences getPreference() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 指定名称的SharedPreferences (MODE_PRIVATE)
     */
    public static SharedPreferences getPreference(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Handler of the main looper.
     */
    public static Handler getHandler() {
        // The handler is created on first use, so this method works even before init has run.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
