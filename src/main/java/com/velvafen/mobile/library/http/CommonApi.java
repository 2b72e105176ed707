/*
 * Builds the one Retrofit client for the versioned API and picks its host from the build mode.
 * Release builds use a fixed host. Debug builds read an override from debug preferences.
 * getRestClient creates the client on its first call and caches it, so a later host change does
 * not reach a client already built.
 */
package com.velvafen.mobile.library.http;

import com.velvafen.mobile.library.utils.DebugUtil;
import com.pelbeza.commons.tools.DevUtil;

import retrofit.RestAdapter;
import retrofit.RestAdapter.LogLevel;

public class CommonApi {

    private static CommonRestClientV1_0 client;

    public static String getApiHost() {
        if (!DevUtil.isDebug()) {
            return "http://api.courier.example";
        } else {
            String host = DebugUtil.apiPreferences.getString("dev_api_host", "http://api.dev.courier.example");
            return host;
        }
    }

    public static String getV1Url() {
        return getApiHost() + "/v1_0";
    }

    public static CommonRestClientV1_0 getRestClient() {
        if (client == null) {
            // HttpInterceptor.instance fills all three roles here: error handler, request
            // interceptor and profiler. So every call through this client gets its headers, its
            // hash and its per-URL error tracking.
            client = new RestAdapter.Builder()
                    .setEndpoint(getV1Url())
                    .setConverter(new JsonConvert())
                    .setErrorHandler(HttpInterceptor.instance)
                    .setRequestInterceptor(HttpInterceptor.instance)
                    .setProfiler(HttpInterceptor.instance)
                    .setLogLevel(DevUtil.isDebug() ? LogLevel.FULL : LogLevel.NONE)
                    .build()
                    .create(CommonRestClientV1_0.class);
        }
        return client;
    }
}
