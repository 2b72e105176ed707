/*
 * Click listener that the settings injector attaches to the customer service row; each click calls
 * onContactService on the captured SettingFragment.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.view.View;

final class SettingFragment$$ViewInjector$2
    implements android.view.View.OnClickListener
{

    SettingFragment$$ViewInjector$2(SettingFragment settingfragment)
    {
        fragment = settingfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onContactService();
    }

    final SettingFragment fragment;
}
