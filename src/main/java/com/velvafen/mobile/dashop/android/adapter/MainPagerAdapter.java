/*
 * Provides four order-list pages to a fragment pager: one new-order list and three order lists
 * created with arguments 1, 2 and 3. Fragments are created lazily and cached by position.
 * getItemPosition always returns POSITION_NONE, so notifyDataSetChanged makes the pager rebuild
 * every current page rather than keep it.
 */
package com.velvafen.mobile.dashop.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velvafen.mobile.dashop.android.fragment.NewOrderListFragment;
import com.velvafen.mobile.dashop.android.fragment.OrderListFragment;
import com.pelbeza.commons.tools.DevUtil;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles = {"新订单","已确认","待配送","配送中"};
    private final Fragment[] fragments = new Fragment[titles.length];

    public MainPagerAdapter(FragmentManager fm) {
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

    @Override public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // For a non-negative position this keeps the index in 0..3, which matches the four cases
        // below.
        position = position % titles.length;

        if(fragments[position] != null)
            return fragments[position];

        switch (position) {
            case 0:
                // Page 0 is built directly, while the other pages pass their own index as the list
                // argument.
                fragments[position] = new NewOrderListFragment();
                break;

            case 1:
                fragments[position] = OrderListFragment.newInstance(1);
                break;

            case 2:
                fragments[position] = OrderListFragment.newInstance(2);
                break;

            case 3:
                fragments[position] = OrderListFragment.newInstance(3);
                break;

            default:
                DevUtil.e("zf", "MainPagerAdapter->getItem position error!");
                break;
        }

        return fragments[position];
    }
}
