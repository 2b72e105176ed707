/*
 * Click listener that the settings injector attaches to the logout button; each click calls
 * onLogout on the captured SettingFragment.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.view.View;

final class SettingFragment$$ViewInjector$3
    implements android.view.View.OnClickListener
{

    SettingFragment$$ViewInjector$3(SettingFragment settingfragment)
    {
        fragment = settingfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onLogout();
    }

    final SettingFragment fragment;
}
