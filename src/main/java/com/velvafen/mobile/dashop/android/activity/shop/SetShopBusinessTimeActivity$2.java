/*
 * Applies a time chosen in the open-time picker: timeFormat turns hour 9 and minute 5 into 09:05,
 * which is stored in openTime and shown on the label.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class SetShopBusinessTimeActivity$2 implements TimePickerDialog.OnTimeSetListener {
    SetShopBusinessTimeActivity$2( SetShopBusinessTimeActivity param ) {
        this.activity = param;
    }

    final SetShopBusinessTimeActivity activity;

    @Override public void onTimeSet( TimePicker timePicker, int hourOfDay, int minute ) {
        activity.openTime = String.format( activity.timeFormat, hourOfDay, minute );
        activity.shopOpenTimeTV.setText( activity.openTime );
    }

}
