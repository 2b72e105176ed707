/*
 * Stand-in for the Tencent XG push SDK, which no registry serves: registration only records the
 * account the app registers under ("*" unbinds it), for tests to read; no service is contacted.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    private static volatile String registeredAccount;

    public static void registerPush(Context context, String account) {
        registeredAccount = account;
    }

    /** Test hook: the account of the last registerPush call, or null if there was none. */
    public static String getRegisteredAccount() {
        return registeredAccount;
    }
}
