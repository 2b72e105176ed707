/*
 * Handles a successful business-time save. It shows a success toast, returns the activity's
 * current open and close times to the caller under the same extra keys that createIntent uses, and
 * finishes the activity.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.Activity;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class SetShopBusinessTimeActivity$1$1 extends DaShopCallback {
    SetShopBusinessTimeActivity$1$1( SetShopBusinessTimeActivity$1 _owner, Activity context, boolean enableProgress ) {
        super( context, enableProgress );
        this.owner = _owner;
    }

    final SetShopBusinessTimeActivity$1 owner;

    @Override public void onOk( ResponseBody on ) {
        Toasts.shortToastSuccess( getActivity(), "保存成功" );
        Intent intent = new Intent();
        intent.putExtra( "set_shop_open_time", owner.activity.openTime );
        intent.putExtra( "set_shop_close_time", owner.activity.closeTime );

        // The result is set before finish so that the caller receives RESULT_OK together with both
        // times.
        owner.activity.setResult( Activity.RESULT_OK, intent );
        owner.activity.finish();
    }
}
