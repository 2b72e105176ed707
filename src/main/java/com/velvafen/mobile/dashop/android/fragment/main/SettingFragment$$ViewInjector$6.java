/*
 * Click listener that the settings injector attaches to the rules row; each click calls
 * onRegulation on the SettingFragment captured at construction.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.view.View;

final class SettingFragment$$ViewInjector$6
    implements android.view.View.OnClickListener
{

    SettingFragment$$ViewInjector$6(SettingFragment settingfragment)
    {
        fragment = settingfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onRegulation();
    }

    final SettingFragment fragment;
}
