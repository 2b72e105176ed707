/*
 * Backs a four-page main screen with supplier, appraisal, promotion and setting fragments, each
 * created lazily through its factory method. A cached fragment is reused only while it is not
 * detached; a detached one is replaced by a fresh instance. POSITION_NONE from getItemPosition
 * makes notifyDataSetChanged rebuild all current pages.
 */
package com.velvafen.mobile.dashop.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velvafen.mobile.dashop.android.fragment.main.AppraisalFragment;
import com.velvafen.mobile.dashop.android.fragment.main.PromotionFragment;
import com.velvafen.mobile.dashop.android.fragment.main.SettingFragment;
import com.velvafen.mobile.dashop.android.fragment.main.SupplierFragment;

public class MainTabFragmentAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments = new Fragment[4];

    public MainTabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override public int getCount() {
        // This count must match the fragments array length and the cases in getItem.
        return 4;
    }

    @Override public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override public Fragment getItem(int position) {
        // There is no modulo here, so the position must already be in 0..3.
        if(null != fragments[position]
                && !fragments[position].isDetached())
            return fragments[position];

        switch (position) {
            case 0:
                fragments[position] = SupplierFragment.newInstance();
                break;
            case 1:
                fragments[position] = AppraisalFragment.newInstance();
                break;
            case 2:
                fragments[position] = PromotionFragment.newInstance();
                break;
            case 3:
                fragments[position] = SettingFragment.newInstance();
                break;
            default:
                break;
        }

        return fragments[position];
    }
}
