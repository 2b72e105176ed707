/*
 * TimePickerDialog subclass whose 24-hour mode is chosen by the caller. The positive button is
 * routed back to the dialog itself, and TimePickerDialog's own click handling then delivers the
 * picked time to callBack. The negative button gets a separate listener that only dismisses the
 * dialog.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.TimePickerDialog;
import android.content.Context;

public class SetShopBusinessTimeActivity$MyTimePickerDialog extends TimePickerDialog {
    public SetShopBusinessTimeActivity$MyTimePickerDialog( SetShopBusinessTimeActivity param, Context context,
                                                           OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView ) {
        super( context, callBack, hourOfDay, minute, is24HourView );
        this.activity = param;
        this.setButton( BUTTON_POSITIVE, "确定", this );
        this.setButton( BUTTON_NEGATIVE, "取消", new SetShopBusinessTimeActivity$MyTimePickerDialog$1( this, param ) );
    }

    final SetShopBusinessTimeActivity activity;
}
