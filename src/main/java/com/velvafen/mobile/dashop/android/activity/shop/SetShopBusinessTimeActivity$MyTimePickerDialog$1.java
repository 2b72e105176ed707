/*
 * Negative-button handler for the time picker dialog. It only dismisses the dialog and does not
 * pass the picked time to any listener, so the stored time and its label stay as they were.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.content.DialogInterface;

class SetShopBusinessTimeActivity$MyTimePickerDialog$1 implements DialogInterface.OnClickListener {
    SetShopBusinessTimeActivity$MyTimePickerDialog$1( SetShopBusinessTimeActivity$MyTimePickerDialog param,
                                                      SetShopBusinessTimeActivity param2 ) {
        this.dialog = param;
        this.activity = param2;
    }

    final SetShopBusinessTimeActivity$MyTimePickerDialog dialog;

    final SetShopBusinessTimeActivity activity;

    @Override
    public void onClick( DialogInterface dialogInterface, int which ) {
        dialog.dismiss();
    }

}
