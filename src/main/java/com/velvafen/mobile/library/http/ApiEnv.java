package com.velvafen.mobile.library.http;

/** The server environment an app's API clients point at; H5Host asks it. */
public interface ApiEnv {
    boolean isProduction();

    boolean isQa();
}
