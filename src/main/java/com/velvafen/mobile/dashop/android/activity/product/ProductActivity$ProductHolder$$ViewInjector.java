/*
 * Binds the eight view fields of one product row holder to views found in the row through a
 * ButterKnife Finder, and attaches the check-box click forwarder. inject fills every view field
 * that bindProduct and onClickCb read, so it must run before the holder is bound. reset nulls
 * those fields again.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ProductActivity$ProductHolder$$ViewInjector
{

    public ProductActivity$ProductHolder$$ViewInjector()
    {
    }

    public static void inject(Finder finder, final ProductActivity$ProductHolder target, Object obj)
    {
        target.productIV = (ImageView)finder.findRequiredView(obj, 0x7f0c0274, "field 'productIV'");
        target.inadequateRL = (RelativeLayout)finder.findRequiredView(obj, 0x7f0c0275, "field 'inadequateRL'");
        target.productNameTV = (TextView)finder.findRequiredView(obj, 0x7f0c0276, "field 'productNameTV'");
        target.productIntroduceTV = (TextView)finder.findRequiredView(obj, 0x7f0c0277, "field 'productIntroduceTV'");
        target.productPriceTV = (TextView)finder.findRequiredView(obj, 0x7f0c0278, "field 'productPriceTV'");
        target.dragHandleIv = (ImageView)finder.findRequiredView(obj, 0x7f0c000e, "field 'dragHandleIv'");
        target.mProductPicFl = (FrameLayout)finder.findRequiredView(obj, 0x7f0c0273, "field 'mProductPicFl'");
        // A click listener is used instead of a checked-change listener. onClickCb therefore runs
        // only when the user taps, not when bindProduct calls setChecked while rebinding a row.
        View view = finder.findRequiredView(obj, 0x7f0c0272, "field 'mCb' and method 'onClickCb'");
        target.mCb = (CheckBox)view;
        view.setOnClickListener(new ProductActivity$ProductHolder$$ViewInjector$1(target));
    }

    /**
     * Clears the fields only; the click listener stays attached to the check box.
     */
    public static void reset(ProductActivity$ProductHolder productHolder)
    {
        productHolder.productIV = null;
        productHolder.inadequateRL = null;
        productHolder.productNameTV = null;
        productHolder.productIntroduceTV = null;
        productHolder.productPriceTV = null;
        productHolder.dragHandleIv = null;
        productHolder.mProductPicFl = null;
        productHolder.mCb = null;
    }

}
