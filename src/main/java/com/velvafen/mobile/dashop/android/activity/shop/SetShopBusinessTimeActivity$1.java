/*
 * Save-button listener that checks the chosen times before sending them. It removes the colon from
 * each time string and parses the rest as an HHmm integer. It rejects a close time earlier than
 * the open time and a span shorter than 120 minutes; otherwise it calls updateBusinessTime with a
 * callback that shows progress.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.pelbeza.commons.tools.Toasts;

class SetShopBusinessTimeActivity$1 implements View.OnClickListener {
    SetShopBusinessTimeActivity$1( SetShopBusinessTimeActivity param ) {
        this.activity = param;
    }

    final SetShopBusinessTimeActivity activity;

    @Override public void onClick( View view ) {
        int intOpenTime = Integer.parseInt(activity.openTime.replace(":", ""));
        int intCloseTime = Integer.parseInt(activity.closeTime.replace(":", ""));

        if(intOpenTime > intCloseTime) {
            Toasts.shortToastWarn(activity.getActivity(), "开启时间不能晚于结束时间");
            return ;
        }

        // HHmm 换算成分钟后比较营业时长
        if((intCloseTime / 100 * 60 + intCloseTime % 100) - (intOpenTime / 100 * 60 + intOpenTime % 100) < 120) {
            // For 09:30 to 11:00 the close side is 1100/100*60+0=660 and the open side is
            // 930/100*60+30=570, giving 90 < 120, so this warning shows.
            Toasts.shortToastWarn(activity.getActivity(), "营业时间不能少于2小时");
            return ;
        }

        DaShopApi.getClientV1_0().updateBusinessTime(activity.closeTime, activity.openTime, new SetShopBusinessTimeActivity$1$1( this, activity.getActivity(), true ) );
    }


}
