/*
 * Click listener that the settings injector attaches to the check-for-updates row; each click
 * calls onCheckUpdate on the captured SettingFragment.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.view.View;

final class SettingFragment$$ViewInjector$4
    implements android.view.View.OnClickListener
{

    SettingFragment$$ViewInjector$4(SettingFragment settingfragment)
    {
        fragment = settingfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onCheckUpdate();
    }

    final SettingFragment fragment;
}
