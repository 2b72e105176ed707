/*
 * Click listener that the settings injector attaches to the printer row; each click calls
 * onPrinterClick on the SettingFragment captured at construction.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.view.View;

final class SettingFragment$$ViewInjector$1
    implements android.view.View.OnClickListener
{

    SettingFragment$$ViewInjector$1(SettingFragment settingfragment)
    {
        fragment = settingfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onPrinterClick();
    }

    final SettingFragment fragment;
}
