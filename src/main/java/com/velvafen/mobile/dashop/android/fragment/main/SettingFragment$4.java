/*
 * Receives the results of the update check that onCheckUpdate starts. Status 1 shows a short
 * success toast and status 3 a short warning toast, both with fixed messages. Any other status
 * shows nothing from this listener.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import com.pelbeza.commons.tools.Toasts;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class SettingFragment$4
    implements UmengUpdateListener
{

    SettingFragment$4(SettingFragment settingfragment)
    {
        fragment = settingfragment;
    }

    @Override
    public void onUpdateReturned(int i, UpdateResponse updateresponse)
    {
        switch(i)
        {
        case 1:
            Toasts.shortToastSuccess(fragment.getActivity(), "\u5F53\u524D\u662F\u6700\u65B0\u7248\u672C");
            break;
        case 3:
            Toasts.shortToastWarn(fragment.getActivity(), "\u8FDE\u63A5\u8D85\u65F6");
            break;
        default:
            break;
        }
    }

    final SettingFragment fragment;
}
