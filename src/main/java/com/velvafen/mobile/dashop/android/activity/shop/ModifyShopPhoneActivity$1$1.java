/*
 * Handles a successful shop phone update: shows a success toast, returns the activity's rebuilt
 * phone list to the caller under the key shop_phone, and closes the activity.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.Activity;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

import java.util.ArrayList;

class ModifyShopPhoneActivity$1$1 extends DaShopCallback {
    final ModifyShopPhoneActivity$1 listener;

    ModifyShopPhoneActivity$1$1(ModifyShopPhoneActivity$1 listener, Activity activity, boolean flag) {
        super(activity, flag);
        this.listener = listener;
    }

    @Override
    public void onOk(ResponseBody body) {
        Toasts.shortToastSuccess(getActivity(), "保存成功");
        Intent intent = new Intent();
        // shopPhones was refilled from the non-empty fields in savePhone before the dialog, so
        // this list holds the same numbers, in the same order, as the string sent.
        intent.putStringArrayListExtra("shop_phone", (ArrayList) listener.activity.shopPhones);
        // -1 is the value of Activity.RESULT_OK.
        listener.activity.setResult(-1, intent);
        listener.activity.finish();
    }
}
