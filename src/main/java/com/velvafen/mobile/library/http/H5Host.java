/*
 * Picks web page hosts for the current environment and builds URLs from them. setEnv stores the
 * environment and resets JavaApi's cached clients, so those clients are rebuilt against the new
 * hosts. Release builds get the production hosts. Debug builds choose QA, dev or production from
 * the stored environment, and a null environment counts as dev because isQa and isProduction both
 * return false.
 */
package com.velvafen.mobile.library.http;

import android.text.TextUtils;

import com.velvafen.mobile.library.utils.DebugUtil;
import com.pelbeza.commons.tools.DevUtil;

public class H5Host {
    private static ApiEnv env;

    public static void setEnv(ApiEnv apiEnv) {
        env = apiEnv;
        // Without this reset, JavaApi would keep clients built with the previous environment's
        // endpoints.
        JavaApi.reset();
    }

    public static boolean isQa() {
        return env != null && env.isQa();
    }

    public static boolean isProduction() {
        return env != null && env.isProduction();
    }

    public static String getMpHost() {
        return DevUtil.isDebug() ? getDevMpHost() : "https://mp.courier.example";

    }

    /**
     * A nonempty "dev_mp_api_host" preference wins over the environment. An empty one falls
     * through to the QA, dev or production host.
     */
    private static String getDevMpHost() {
        String host = DebugUtil.apiPreferences.getString("dev_mp_api_host", "");
        if (TextUtils.isEmpty(host)) {
            if (isQa()) {
                host = "http://mp.qa.courier.example";
            } else if (!isProduction()){
                host = "http://mp.dev.courier.example";
            } else {
                host = "https://mp.courier.example";
            }
        }
        return host;
    }

    public static String getWwwHost(){
        return DevUtil.isDebug() ? (isQa() ? "http://www.qa.courier.example" : (isProduction() ? "https://www.courier.example" : "http://www.dev.courier.example"))
                : "https://www.courier.example";
    }

    private static String getDfcashierHost() {
        if (DevUtil.isDebug()) {
            if (isQa()) {
                return "http://dfcashier.qa.courier.example";
            } else if (!isProduction()){
                return "http://dfcashier.dev.courier.example";
            } else {
                return "http://dfcashier.courier.example";
            }
        } else {
            return "http://dfcashier.courier.example";
        }
    }

    private static String getPailequHost() {
        // Not tied to the environment: debug builds always use the QA market host.
        return DevUtil.isDebug() ? "http://mp.qa.test.market.example" : "https://mp.market.example";
    }

    public static String getCenterUrl() {
        return getMpHost() + "/center/dada/";
    }

    public static String getLoginWalletUrl(String token,int uid) {
        // For example, uid 42 and token "abc" in a release build give
        // ".../loginWallet?uid=42&token=abc". The token is inserted as given, with no URL
        // encoding.
        return String.format(getDfcashierHost() + "/dfenterprise/login/loginWallet?uid=%d&token=%s", uid, token);
    }

    public static String getWithdrawUrl(){
        return getPailequHost() + "/withdraw";
    }
    
    public static String getShopRulesUrl(){
        return getPailequHost() + "/shop/rules";
    }
    
    public static String getShopTrainingUrl(){
        return getPailequHost() + "/shop/training";
    }
    
    public static String getFinanceDetailUrl(){
        return getPailequHost() + "/supplier/finance/detail";
    }
}
