/*
 * Shows the products of one product type in two tabs, on sale and taken off sale, each a
 * ProductListFragment given the type id and a sale status. onCreate reads the ProductType extra
 * and closes the screen when it is absent; otherwise it sets the title to the type name and builds
 * the pager and tab strip. The selected tab's text takes the green color resource as pages change.
 * Adding a product opens AddProductActivity with request code 202, and an OK result for 202 or 201
 * refreshes the fragment on the current page.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.fragment.ProductListFragment;
import com.velvafen.mobile.dashop.android.pojo.ProductType;
import com.velvafen.mobile.library.view.ViewPagerFixed;
import com.pelbeza.commons.adapter.PagerSlidingAdapter;

public class ProductListActivity extends DashopBaseActionBarActivity implements ViewPager.OnPageChangeListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    private ProductType productType;
    @InjectView(R.id.pager) ViewPagerFixed mPager;
    @InjectView(R.id.sliding_tabs) PagerSlidingTabStrip mSlidingTabs;
    private PagerSlidingAdapter pagerAdapter;
    /**
     * Array index matches pager position: 0 is the on-sale tab and 1 is the off-sale tab.
     */
    private PagerSlidingAdapter.FragmentInfo[] fragmentInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productType = (ProductType) getIntentExtras().getSerializable("product_type");
        // Without a type there is no id for the tabs or the add action, so the screen closes
        // before setupTabs runs.
        if (productType == null){
            finish();
        }else {
            setTitle(productType.getName());
            setupTabs();
        }
    }

    private void setupTabs(){
        Bundle bnd1 = new Bundle();
        bnd1.putInt("product_type_id", productType.getTypeId());
        // Status 1 lists on-sale products and 0 lists those taken off sale, matching the two tab
        // titles.
        bnd1.putInt("on_sale_status", 1);
        Bundle bnd2 = new Bundle();
        bnd2.putInt("product_type_id", productType.getTypeId());
        bnd2.putInt("on_sale_status", 0);
        fragmentInfos = new PagerSlidingAdapter.FragmentInfo[2];
        fragmentInfos[0] = PagerSlidingAdapter.createTab("出售中", ProductListFragment.class.getName(), this, bnd1);
        fragmentInfos[1] = PagerSlidingAdapter.createTab("已下架", ProductListFragment.class.getName(), this, bnd2);
        pagerAdapter = new PagerSlidingAdapter(getSupportFragmentManager(), fragmentInfos);
        mPager.setAdapter(pagerAdapter);
        mSlidingTabs.setUnderlineHeight(1);
        mSlidingTabs.setViewPager(mPager);
        // Set on the tab strip rather than the pager, since the strip takes the pager's own
        // listener and passes page events on to this one.
        mSlidingTabs.setOnPageChangeListener(this);
        // Colors tab 0 at start because onPageSelected does not fire for the page shown first.
        updateTabColor(0);
    }

    @Override public void onPageScrollStateChanged(int state) {
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public void onPageSelected(int position) {
        updateTabColor(position);
    }

    private void updateTabColor(int position) {
        // The tab at position gets the green color and every other tab gets font_content.
        mSlidingTabs.setSelectedTextColorResouce(position, R.color.green, R.color.font_content);
    }

    @OnClick(R.id.add_product_btn) void onAddProductClick(){
        startActivityForResult(AddProductActivity.createIntent(this, productType.getTypeId()), 202);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 202:
                    refreshCurrentFragment();
                    break;
                case 201:
                    refreshCurrentFragment();
                    break;
                default:
                    break;
            }
        }
    }

    private void refreshCurrentFragment() {
        // Asks the adapter for the fragment at the current page index, 0 or 1, and casts it, so
        // each tab must hold a ProductListFragment.
        ProductListFragment fragment = (ProductListFragment)pagerAdapter.getItem(mPager.getCurrentItem());
        fragment.refresh();
    }
}
