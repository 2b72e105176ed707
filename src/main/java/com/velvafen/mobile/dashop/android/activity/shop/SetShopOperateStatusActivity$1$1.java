/*
 * Handles a successful status save. It toasts success, returns the saved status as the result,
 * stops both order-polling services, requests a fresh polling interval and finishes the activity.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.Activity;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService;
import com.velvafen.mobile.dashop.android.service.CheckNewOrderService;
import com.velvafen.mobile.dashop.android.utils.PollingUtils;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class SetShopOperateStatusActivity$1$1 extends DaShopCallback {
    SetShopOperateStatusActivity$1$1( SetShopOperateStatusActivity$1 _owner, Activity context, boolean enableProgress ) {
        super( context, enableProgress );
        this.owner = _owner;
    }

    final SetShopOperateStatusActivity$1 owner;

    @Override public void onOk( ResponseBody on ) {
        Toasts.shortToastSuccess( getActivity(), "保存成功" );
        Intent intent = new Intent();
        intent.putExtra( "shop_operate_status", owner.activity.status );
        owner.activity.setResult( Activity.RESULT_OK, intent );
        // Polling is stopped here and started again by the callback of fetchPollingInterval. That
        // callback does not check the status, so both services restart with new intervals
        // whichever status was saved.
        PollingUtils.stopPolling( owner.activity, CheckNewOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckNewOrderService" );
        PollingUtils.stopPolling( owner.activity, CheckAbnormalOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService" );
        // The request callback holds its own reference to the activity, which it uses to start
        // polling even though finish follows immediately.
        owner.activity.fetchPollingInterval();
        owner.activity.finish();
    }
}
