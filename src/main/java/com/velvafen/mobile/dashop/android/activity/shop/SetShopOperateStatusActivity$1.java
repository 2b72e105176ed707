/*
 * Save-button listener that sends the activity's current status through updateShopOperateStatus
 * with a callback that shows progress. The status is 0 or 1, because onCreate and both check views
 * set it only to those values.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

import com.velvafen.mobile.dashop.android.http.DaShopApi;

class SetShopOperateStatusActivity$1 implements View.OnClickListener {

    SetShopOperateStatusActivity$1(SetShopOperateStatusActivity activity) {
        this.activity = activity;
    }

    final SetShopOperateStatusActivity activity;

    @Override public void onClick( View v ) {

        DaShopApi.getClientV1_0().updateShopOperateStatus( activity.status, new SetShopOperateStatusActivity$1$1( this, activity.getActivity(), true ) );
    }
}
