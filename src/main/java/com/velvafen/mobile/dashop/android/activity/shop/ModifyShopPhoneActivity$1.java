/*
 * Runs when the user confirms the phone dialog: trims a trailing comma from the joined phone
 * string, logs it before and after, and sends it through updateShopPhone with a callback that
 * finishes the activity on success.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.content.DialogInterface;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.pelbeza.commons.tools.DevUtil;

class ModifyShopPhoneActivity$1 implements DialogInterface.OnClickListener {
    final ModifyShopPhoneActivity activity;
    final StringBuilder phones;

    ModifyShopPhoneActivity$1(ModifyShopPhoneActivity activity, StringBuilder phones) {
        this.activity = activity;
        this.phones = phones;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DevUtil.d("ModifyShopPhoneActivity", "showConfirmSavePhoneDialog --> phones: " + this.phones.toString());
        // phones is never empty here, because savePhone returns before showing the dialog when no
        // field has text, so length minus one is a valid index. A comma is left over only when the
        // third field was empty: "111,222," becomes "111,222", while "111,333" is unchanged.
        if (this.phones.charAt(-1 + this.phones.length()) == ',')
            this.phones.deleteCharAt(-1 + this.phones.length());
        DevUtil.d("ModifyShopPhoneActivity", "showConfirmSavePhoneDialog --> phones: " + this.phones.toString());
        DaShopApi.getClientV1_0().updateShopPhone(this.phones.toString(), new ModifyShopPhoneActivity$1$1(this, this.activity.getActivity(), true));
    }
}
