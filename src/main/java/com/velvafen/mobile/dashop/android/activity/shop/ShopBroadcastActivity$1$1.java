/*
 * On a successful broadcast save this callback toasts success, returns the sent text under the
 * same extra key that createIntent uses, and finishes the activity. The text is captured when the
 * callback is built, so the result always holds the exact string that was uploaded.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.Activity;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class ShopBroadcastActivity$1$1 extends DaShopCallback {
    ShopBroadcastActivity$1$1( ShopBroadcastActivity$1 _owner, Activity context, boolean enableProgress,
                               String param ) {
        super( context, enableProgress );
        this.owner = _owner;
        this.text = param;
    }

    final ShopBroadcastActivity$1 owner;

    final String text;

    @Override public void onOk( ResponseBody on ) {
        Toasts.shortToastSuccess( getActivity(), "保存成功" );
        Intent intent = new Intent();
        intent.putExtra( "shop_broadcast", text );
        owner.activity.setResult( Activity.RESULT_OK, intent );
        owner.activity.finish();
    }
}
