/*
 * Binds ProductActivity's six view fields to views found through a ButterKnife Finder, then
 * attaches the forwarding listener classes that send list and button events back to the activity.
 * inject must run before any code reads those fields. reset nulls them, and the activity must not
 * use them again until inject runs once more.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.view.dslv.DragSortListView;

public class ProductActivity$$ViewInjector
{

    public ProductActivity$$ViewInjector()
    {
    }

    public static void inject(Finder finder, final ProductActivity target, Object obj)
    {
        // findRequiredView takes the root object, a view id and a description used in its failure
        // message. The list view alone gets two listeners, one for item clicks and one for
        // long-presses.
        View view = finder.findRequiredView(obj, 0x7f0c0157, "field 'mDslv', method 'onItemClick', and method 'onItemLongClick'");
        target.mDslv = (DragSortListView)view;
        ((AdapterView)view).setOnItemClickListener(new ProductActivity$$ViewInjector$1(target));
        ((AdapterView)view).setOnItemLongClickListener(new ProductActivity$$ViewInjector$2(target));
        target.mEmptyTv = (TextView)finder.findRequiredView(obj, 0x7f0c0158, "field 'mEmptyTv'");
        View view1 = finder.findRequiredView(obj, 0x7f0c0155, "field 'mAddProductTv' and method 'onClickAddProduct'");
        target.mAddProductTv = (TextView)view1;
        view1.setOnClickListener(new ProductActivity$$ViewInjector$3(target));
        View view2 = finder.findRequiredView(obj, 0x7f0c0154, "field 'mHitShelvesTv' and method 'onClickHitShelves'");
        target.mHitShelvesTv = (TextView)view2;
        view2.setOnClickListener(new ProductActivity$$ViewInjector$4(target));
        View view3 = finder.findRequiredView(obj, 0x7f0c0156, "field 'mNotSaleProductTv' and method 'onClickNotSaleProduct'");
        target.mNotSaleProductTv = (TextView)view3;
        view3.setOnClickListener(new ProductActivity$$ViewInjector$5(target));
        target.mBottomLl = (LinearLayout)finder.findRequiredView(obj, 0x7f0c0153, "field 'mBottomLl'");
    }

    /**
     * Clears the six fields only; the listeners attached by inject stay on their views.
     */
    public static void reset(ProductActivity productActivity)
    {
        productActivity.mDslv = null;
        productActivity.mEmptyTv = null;
        productActivity.mAddProductTv = null;
        productActivity.mHitShelvesTv = null;
        productActivity.mNotSaleProductTv = null;
        productActivity.mBottomLl = null;
    }

}
