/*
 * Feeds a FragmentPagerAdapter from an array of FragmentInfo entries built through createTab,
 * where the array index is the page position. getItem asks the entry for its Fragment, which is
 * instantiated by class name with its arguments on first request and then cached, so later
 * requests return the same instance. getCount and getPageTitle read the same array.
 */
package com.pelbeza.commons.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * @des 标签页Adapter: 每一页是一个Fragment, 标题作为页标题
 */
public class PagerSlidingAdapter extends FragmentPagerAdapter {

    /**
     * Kept as passed in, so its order is the page order.
     */
    private final FragmentInfo[] fragmentInfos;

    public PagerSlidingAdapter(FragmentManager fm, FragmentInfo[] fragmentInfos) {
        super(fm);
        this.fragmentInfos = fragmentInfos;
    }

    /**
     * @param fragmentClass full class name of the page's Fragment
     * @param args          the Fragment's arguments
     */
    public static FragmentInfo createTab(String title, String fragmentClass, Context context, Bundle args) {
        return new FragmentInfo(title, fragmentClass, context, args);
    }

    /**
     * The page's Fragment, made on first use and the same instance afterwards.
     */
    @Override
    public Fragment getItem(int position) {
        return fragmentInfos[position].getFragment();
    }

    @Override
    public int getCount() {
        return fragmentInfos.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Like getItem, a position outside 0 to length - 1 throws ArrayIndexOutOfBoundsException.
        return fragmentInfos[position].title;
    }

    /**
     * 标签页信息
     */
    public static class FragmentInfo {
        private final String title;
        private final String fragmentClass;
        private final Context context;
        private final Bundle args;
        /**
         * Null until getFragment first runs, then holds the page's cached Fragment.
         */
        private Fragment fragment;

        FragmentInfo(String title, String fragmentClass, Context context, Bundle args) {
            this.title = title;
            this.fragmentClass = fragmentClass;
            this.context = context;
            this.args = args;
        }

        Fragment getFragment() {
            if (fragment == null) {
                fragment = Fragment.instantiate(context, fragmentClass, args);
            }
            return fragment;
        }
    }
}
