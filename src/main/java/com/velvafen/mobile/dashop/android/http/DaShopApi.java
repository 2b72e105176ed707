/*
 * Builds and caches one Retrofit client for each API version. All three share the same base URL,
 * JSON converter and the PaishopHttpInterceptor instance, which serves as error handler, request
 * interceptor and profiler. getBaseUrl is read only when a client is first built, so in debug
 * builds a changed host preference takes effect only after resetClients clears the cache.
 * registerApiEnv exposes the same base URL to H5Host so web pages can tell production from QA.
 */
package com.velvafen.mobile.dashop.android.http;

import com.velvafen.mobile.library.http.ApiEnv;
import com.velvafen.mobile.library.http.H5Host;
import com.velvafen.mobile.library.http.JsonConvert;
import com.velvafen.mobile.library.utils.DebugUtil;
import com.pelbeza.commons.tools.DevUtil;

import retrofit.RestAdapter;

public class DaShopApi {
    /**
     * Each field stays null until its getter first builds the client, and goes back to null after
     * resetClients.
     */
    private static DaRestClientV1_0 clientV1_0;
    private static DaRestClientV2_0 clientV2_0;
    private static DaRestClientV3_0 clientV3_0;

    /**
     * In debug builds the host comes from the dev_api_host preference, with a test host as the
     * default. Release builds always return the production host.
     */
    public static String getBaseUrl() {
        if (DevUtil.isDebug()) {
            return DebugUtil.daApiPreferences.getString("dev_api_host", "http://api.test.store.example");
        }
        return "http://api.store.example";
    }

    /**
     * Clearing the cache makes the next getter build a new adapter, which picks up the current
     * getBaseUrl. Without this, a client keeps the endpoint it was built with.
     */
    public static void resetClients() {
        clientV1_0 = null;
        clientV2_0 = null;
        clientV3_0 = null;
    }

    public static String getEndpointV1_0() {
        return getBaseUrl() + "/v1_0";
    }

    /**
     * Endpoint, converter and handlers are fixed at build time. Full logging is switched on only
     * in debug builds, where request and response bodies are printed.
     */
    public static DaRestClientV1_0 getClientV1_0() {
        if (clientV1_0 == null) {
            clientV1_0 = new RestAdapter.Builder()
                    .setEndpoint(getEndpointV1_0())
                    .setConverter(new JsonConvert())
                    .setErrorHandler(PaishopHttpInterceptor.INSTANCE)
                    .setRequestInterceptor(PaishopHttpInterceptor.INSTANCE)
                    .setProfiler(PaishopHttpInterceptor.INSTANCE)
                    .setLogLevel(DevUtil.isDebug() ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                    .build().create(DaRestClientV1_0.class);
        }
        return clientV1_0;
    }

    public static String getEndpointV2_0() {
        return getBaseUrl() + "/v2_0";
    }

    public static DaRestClientV2_0 getClientV2_0() {
        if (clientV2_0 == null) {
            clientV2_0 = new RestAdapter.Builder()
                    .setEndpoint(getEndpointV2_0())
                    .setConverter(new JsonConvert())
                    .setErrorHandler(PaishopHttpInterceptor.INSTANCE)
                    .setRequestInterceptor(PaishopHttpInterceptor.INSTANCE)
                    .setProfiler(PaishopHttpInterceptor.INSTANCE)
                    .setLogLevel(DevUtil.isDebug() ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                    .build().create(DaRestClientV2_0.class);
        }
        return clientV2_0;
    }

    public static String getEndpointV3_0() {
        return getBaseUrl() + "/v3_0";
    }

    public static DaRestClientV3_0 getClientV3_0() {
        if (clientV3_0 == null) {
            clientV3_0 = new RestAdapter.Builder()
                    .setEndpoint(getEndpointV3_0())
                    .setConverter(new JsonConvert())
                    .setErrorHandler(PaishopHttpInterceptor.INSTANCE)
                    .setRequestInterceptor(PaishopHttpInterceptor.INSTANCE)
                    .setProfiler(PaishopHttpInterceptor.INSTANCE)
                    .setLogLevel(DevUtil.isDebug() ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                    .build().create(DaRestClientV3_0.class);
        }
        return clientV3_0;
    }

    /**
     * This is exact string equality, so it is true in every release build and true in a debug
     * build only when the preference holds exactly the production host.
     */
    public static boolean isProductionHost() {
        return "http://api.store.example".equals(getBaseUrl());
    }

    /**
     * The anonymous ApiEnv calls getBaseUrl on every query, so later host changes show up without
     * registering again.
     */
    public static void registerApiEnv() {
        H5Host.setEnv(new ApiEnv() {
            @Override
            public boolean isProduction() {
                return DaShopApi.isProductionHost();
            }

            @Override
            public boolean isQa() {
                // True only when the base URL equals the QA host exactly. Any other debug host
                // makes both isProduction and isQa false.
                return "http://api.qa.test.store.example".equals(DaShopApi.getBaseUrl());
            }
        });
    }
}
