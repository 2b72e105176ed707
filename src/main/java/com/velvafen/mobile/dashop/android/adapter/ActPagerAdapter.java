/*
 * Supplies three promotion-list pages, each a fragment with a fixed tab title, to a fragment
 * pager. getItem creates each page's fragment lazily through that fragment class's factory method.
 * It caches the fragment in the array slot matching the title's index, so later calls for the same
 * position return the same instance.
 */
package com.velvafen.mobile.dashop.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velvafen.mobile.dashop.android.fragment.promotion.CanJoinActFragment;
import com.velvafen.mobile.dashop.android.fragment.promotion.NotstartedActFragment;
import com.velvafen.mobile.dashop.android.fragment.promotion.OngoingActFragment;

public class ActPagerAdapter extends FragmentPagerAdapter {
    /**
     * The titles set both the page count and the size of the fragment cache. A new page needs a
     * title here and a matching case in getItem.
     */
    private final String[] titles = {"可参加活动","未开始","进行中"};
    private final Fragment[] fragments = new Fragment[titles.length];

    public ActPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Folds the position into range; with three titles, position 4 maps to 1.
        position = position % titles.length;

        // Reuses the cached fragment, so each page is built at most once per adapter.
        if(fragments[position] != null)
            return fragments[position];

        switch (position) {
            case 0:
                fragments[position] = CanJoinActFragment.newInstance();
                break;

            case 1:
                fragments[position] = NotstartedActFragment.newInstance();
                break;

            case 2:
                fragments[position] = OngoingActFragment.newInstance();
                break;
        }

        return fragments[position];
    }
}
