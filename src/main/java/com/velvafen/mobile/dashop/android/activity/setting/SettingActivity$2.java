/*
 * Shows or hides the printer row when the printer radio group changes. Only printerCloseRB hides
 * it; any other id, including -1 for a cleared group, shows it.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.widget.RadioGroup;

import com.velvafen.mobile.dashop.android.R;

class SettingActivity$2 implements RadioGroup.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingActivity$2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.printerCloseRB)
            activity.hidePrinter();
        else
            activity.showPrinter();
    }
}
