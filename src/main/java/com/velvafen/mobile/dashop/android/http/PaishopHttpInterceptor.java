/*
 * Adds a Finance-Token header to every request, after the base interceptor's own headers. The
 * token itself is kept in shared preferences. setFinanceToken stores the token after passing it
 * through encode. intercept calls getFinanceToken each time, so the header follows the stored
 * value.
 */
package com.velvafen.mobile.dashop.android.http;

import android.content.SharedPreferences;

import com.velvafen.mobile.library.http.HttpInterceptorEx;
import com.pelbeza.commons.tools.Container;

import retrofit.RequestInterceptor.RequestFacade;

public class PaishopHttpInterceptor extends HttpInterceptorEx {

    public static final PaishopHttpInterceptor INSTANCE = new PaishopHttpInterceptor();

    /**
     * Captured once at class load, so Container must be ready before this class is first touched.
     */
    private static SharedPreferences preferences = Container.getPreference();
    private static String financeToken = "";

    @Override public void intercept(RequestFacade requestFacade) {
        super.intercept(requestFacade);
        requestFacade.addHeader("Finance-Token", getFinanceToken());
    }

    public static void setFinanceToken(String financeToken) {
        PaishopHttpInterceptor.financeToken = financeToken;
        String encoded = encode(financeToken, Container.getContext());
        preferences.edit().putString("encode_header_finance_token", encoded).apply();
    }

    public static String getFinanceToken() {
        // Overwrites the static field on every read, replacing whatever setFinanceToken left
        // there.
        financeToken = preferences.getString("encode_header_finance_token", "");
        financeToken = encode(financeToken, Container.getContext());
        return financeToken;
    }
}
