/*
 * Stand-in for the Tencent XG push SDK, which no registry serves: the SDK's debug switch. The
 * stand-in logs nothing either way, so the switch has no effect.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
    }
}
