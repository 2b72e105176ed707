/*
 * Click listener that the settings injector attaches to the training row; each click calls
 * onTraining on the SettingFragment captured at construction.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.view.View;

final class SettingFragment$$ViewInjector$7
    implements android.view.View.OnClickListener
{

    SettingFragment$$ViewInjector$7(SettingFragment settingfragment)
    {
        fragment = settingfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onTraining();
    }

    final SettingFragment fragment;
}
