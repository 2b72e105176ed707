/*
 * Logout callback: on success it opens BlankActivity and then finishes the current activity. Error
 * and failure are left to DaShopCallback's own handling, and the progress flag from onLogout is
 * passed straight to that base class.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.app.Activity;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.activity.BlankActivity;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;

class SettingFragment$3 extends DaShopCallback
{

    SettingFragment$3(SettingFragment settingfragment, Activity activity, boolean showProgress)
    {
        super(activity, showProgress);
        fragment = settingfragment;
    }

    @Override
    public void onOk(ResponseBody response)
    {
        // The new activity is started before the current one finishes, while getActivity() is
        // still available.
        fragment.startActivity(new Intent(getActivity(), BlankActivity.class));
        getActivity().finish();
    }

    final SettingFragment fragment;
}
