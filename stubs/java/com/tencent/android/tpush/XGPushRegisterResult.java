/*
 * Stand-in for the Tencent XG push SDK, which no registry serves: the result of a registration,
 * as XGPushBaseReceiver builds it from a broadcast's "token" extra.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
