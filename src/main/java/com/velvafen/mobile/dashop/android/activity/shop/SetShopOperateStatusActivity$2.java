/*
 * Callback for the polling-interval request that restarts the two order-polling services. On
 * success it reads the config child from the response and starts each service with its own
 * interval from that config. On a transport error or a failure response it runs the base handling
 * first and then falls back to fixed intervals.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Config;
import com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService;
import com.velvafen.mobile.dashop.android.service.CheckNewOrderService;
import com.velvafen.mobile.dashop.android.utils.PollingUtils;
import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.RetrofitError;

class SetShopOperateStatusActivity$2 extends DaShopCallback {
    SetShopOperateStatusActivity$2( SetShopOperateStatusActivity param ) {
        this.activity = param;
    }

    final SetShopOperateStatusActivity activity;

    @Override public void onOk( ResponseBody ret ) {
        Config config = ret.getContentChildAs( "config", Config.class );
        PollingUtils.startPolling( activity, config.getCheckNewOrderInterval(), CheckNewOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckNewOrderService" );
        PollingUtils.startPolling( activity, config.getCheckAbnormalOrderInterval(), CheckAbnormalOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService" );
    }

    @Override
    protected void onError( RetrofitError e ) {
        super.onError( e );
        // The fallback intervals are 30 for new-order checks and 60 * 60 = 3600 for abnormal-order
        // checks, in whatever unit PollingUtils.startPolling takes.
        PollingUtils.startPolling( activity, 30, CheckNewOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckNewOrderService" );
        PollingUtils.startPolling( activity, 60 * 60, CheckAbnormalOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService" );
    }

    @Override
    public void handleFailure( ResponseBody failure ) {
        super.handleFailure( failure );
        // This is the same fallback as onError, so a failure response restarts both services just
        // as a transport error does.
        PollingUtils.startPolling( activity, 30, CheckNewOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckNewOrderService" );
        PollingUtils.startPolling( activity, 60 * 60, CheckAbnormalOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService" );
    }
}
