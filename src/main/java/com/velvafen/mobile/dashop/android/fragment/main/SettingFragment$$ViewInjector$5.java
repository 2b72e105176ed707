/*
 * Click listener that the settings injector attaches to the about row; each click calls onAbout on
 * the SettingFragment captured at construction.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.view.View;

final class SettingFragment$$ViewInjector$5
    implements android.view.View.OnClickListener
{

    SettingFragment$$ViewInjector$5(SettingFragment settingfragment)
    {
        fragment = settingfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onAbout();
    }

    final SettingFragment fragment;
}
