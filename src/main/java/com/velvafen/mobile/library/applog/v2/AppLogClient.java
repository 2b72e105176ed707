/*
 * Stand-in: the app-log server can't be had, so nothing is sent over the network. The call only
 * notes in the debug log which action would have been reported.
 */
package com.velvafen.mobile.library.applog.v2;

import com.pelbeza.commons.tools.DevUtil;

public class AppLogClient {

    /** Would report the installed non-system packages under {@code action}; sends nothing here. */
    public static void sendInstalledPackageAsyn(String action) {
        DevUtil.d("AppLogClient", "installed-package log " + action + " not sent (no app-log server)");
    }
}
