/*
 * Applies a time chosen in the close-time picker: timeFormat turns hour 18 and minute 0 into
 * 18:00, which is stored in closeTime and shown on the label.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class SetShopBusinessTimeActivity$3 implements TimePickerDialog.OnTimeSetListener {
    SetShopBusinessTimeActivity$3( SetShopBusinessTimeActivity param ) {
        this.activity = param;
    }

    final SetShopBusinessTimeActivity activity;

    @Override public void onTimeSet( TimePicker timePicker, int hourOfDay, int minute ) {
        activity.closeTime = String.format( activity.timeFormat, hourOfDay, minute );
        activity.shopCloseTimeTV.setText( activity.closeTime );
    }
}
