/*
 * Stand-in for the Tencent XG push SDK, which no registry serves: a notification that was
 * clicked, as XGPushBaseReceiver builds it from a broadcast's "custom_content" extra.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final String customContent;

    XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
