/*
 * Tabbed screen that pages between three activity list fragments supplied by ActPagerAdapter, with
 * a sliding tab strip tied to the pager. Page changes reach this class through the strip and
 * re-highlight the selected tab. When a child screen started with request code 5 returns
 * RESULT_OK, the fragment on the current page reloads its list.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import com.velvafen.mobile.dashop.android.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.adapter.ActPagerAdapter;
import com.velvafen.mobile.dashop.android.fragment.promotion.ActListBaseFragment;
import com.velvafen.mobile.dashop.android.fragment.promotion.CanJoinActFragment;
import com.velvafen.mobile.dashop.android.fragment.promotion.NotstartedActFragment;
import com.velvafen.mobile.dashop.android.fragment.promotion.OngoingActFragment;
import com.velvafen.mobile.library.view.ViewPagerFixed;

public class PlatformActListActivity extends DashopBaseActionBarActivity
        implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.sliding_tabs) PagerSlidingTabStrip mSlidingTabs;
    @InjectView(R.id.act_pager) ViewPagerFixed mPager;

    private ActPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_act_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("活动详情");

        setupViewPager();
    }

    private void setupViewPager() {
        pagerAdapter = new ActPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);

        mSlidingTabs.setUnderlineHeight(1);
        mSlidingTabs.setViewPager(mPager);
        // Given to the strip rather than the pager, because setViewPager has already put the
        // strip's own listener on the pager.
        mSlidingTabs.setOnPageChangeListener(this);
        // The first tab is highlighted here because ViewPager does not call onPageSelected for the
        // initial page.
        highlightTab(0);
    }

    /**
     * Each getter casts the adapter item at a fixed index, so pages 0, 1 and 2 must stay can-join,
     * not-started and ongoing.
     */
    public CanJoinActFragment getCanJoinFragment() {
        return (CanJoinActFragment) pagerAdapter.getItem(0);
    }

    public NotstartedActFragment getNotstartedFragment() {
        return (NotstartedActFragment) pagerAdapter.getItem(1);
    }

    public OngoingActFragment getOngoingFragment() {
        return (OngoingActFragment) pagerAdapter.getItem(2);
    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        highlightTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Passes the position with both colour resources; the strip decides which tab gets which
     * colour.
     */
    private void highlightTab(int postion) {
        mSlidingTabs.setSelectedTextColorResouce(
                postion,
                R.color.gray_text,
                R.color.bp_app_tab_text_color
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only request code 5 triggers a refresh; other codes and cancelled results are
                // ignored.
                case 5:
                    refreshCurrentFragment();
                    break;
            }
        }
    }

    private void refreshCurrentFragment() {
        // The cast needs every page fragment to extend ActListBaseFragment, and getItem must
        // return the instance shown at that index.
        ActListBaseFragment fragment =
                (ActListBaseFragment) pagerAdapter.getItem(mPager.getCurrentItem());
        fragment.refreshList();
    }
}
