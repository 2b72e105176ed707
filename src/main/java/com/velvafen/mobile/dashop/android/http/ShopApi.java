/*
 * Picks the API host and reports which environment it belongs to. Release builds use a fixed
 * production host. Debug builds read an override from the debug preferences, so the host can
 * change while the app runs. initApiEnv gives H5Host an ApiEnv whose checks call getApiHost on
 * every query.
 */
package com.velvafen.mobile.dashop.android.http;

import com.velvafen.mobile.library.http.ApiEnv;
import com.velvafen.mobile.library.http.H5Host;
import com.velvafen.mobile.library.utils.DebugUtil;
import com.pelbeza.commons.tools.DevUtil;

public class ShopApi {

    public static String getApiHost() {
        if (!DevUtil.isDebug()) return "http://api.shop.example";
        // In debug builds a stored dev_api_host wins over the built-in QA01 default.
        return DebugUtil.apiPreferences.getString("dev_api_host", "http://api.qa01.dev.shop.example");
    }

    public static void clearClients() {
        clientV1 = null;
        clientV2 = null;
        clientV3 = null;
        clientV4 = null;
    }

    /**
     * Assigned nothing but null in this class; clearClients resets all four together.
     */
    private static RestClientV1_0 clientV1;
    private static RestClientV2_0 clientV2;
    private static RestClientV3_0 clientV3;
    private static RestClientV4_0 clientV4;

    public static boolean isProductionHost() {
        return "http://api.shop.example".equals(getApiHost());
    }

    public static void initApiEnv() {
        H5Host.setEnv(new ApiEnv() {

            @Override public boolean isProduction() {
                return isProductionHost();
            }

            // This compares against a different QA host than the debug default. With the default,
            // isProduction and isQa are therefore both false.
            @Override public boolean isQa() {
                return "http://api.qa.shop.example".equals(getApiHost());
            }
        });
    }
}
