/*
 * Handles the printer switch. The close button calls hidePrinter, and every other checked id,
 * including -1 when the group is cleared, calls showPrinter; both of those methods also save the
 * switch state in the service.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import com.velvafen.mobile.dashop.android.R;

import android.widget.RadioGroup;

class SettingFragment$2
    implements RadioGroup.OnCheckedChangeListener
{
    SettingFragment$2(SettingFragment settingfragment)
    {
        fragment = settingfragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        switch(i)
        {
        case R.id.printer_close_rb: 
            fragment.hidePrinter();
            break;
        default:
            fragment.showPrinter();
            break;
        }
    }

    final SettingFragment fragment;
}
