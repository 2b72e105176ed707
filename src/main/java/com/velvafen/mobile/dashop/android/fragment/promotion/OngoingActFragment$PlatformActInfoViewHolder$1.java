/*
 * Callback for the cancel request sent from a row's exit view; the showProgress flag is passed
 * straight to DaShopCallback. On success it shows a toast and has the host activity's ongoing
 * fragment reload its list. Failures are left entirely to DaShopCallback.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class OngoingActFragment$PlatformActInfoViewHolder$1 extends DaShopCallback {
    final OngoingActFragment$PlatformActInfoViewHolder holder;

    OngoingActFragment$PlatformActInfoViewHolder$1(OngoingActFragment$PlatformActInfoViewHolder holder, Activity activity, boolean showProgress) {
        super(activity, showProgress);
        this.holder = holder;
    }

    @Override
    public void onOk(ResponseBody r)
    {
        Toasts.shortToast(holder.activity, "退出活动成功");
        // The reload fetches the whole list from the server again rather than removing one row
        // locally, so the exited activity drops out through the filter in the list callback.
        holder.activity.getOngoingFragment().requestActs();
    }
}
