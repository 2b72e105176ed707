/*
 * Connects a ProductHolder to the views of one product row. inject looks up each required view by
 * id inside obj through the ButterKnife Finder, casts it and stores it in the holder; reset clears
 * those references again. inject must run before bind reads the fields, and after reset the fields
 * stay null until the next inject.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ProductListFragment$ProductHolder$$ViewInjector
{

    public ProductListFragment$ProductHolder$$ViewInjector()
    {
    }

    public static void inject(Finder finder, ProductListFragment$ProductHolder productholder, Object obj)
    {
        // findRequiredView fails if the view is absent and uses the description string in its
        // message.
        productholder.productIV = (ImageView)finder.findRequiredView(obj, 2131493492, "field 'productIV'");
        productholder.inadequateRL = (RelativeLayout)finder.findRequiredView(obj, 2131493493, "field 'inadequateRL'");
        productholder.productNameTV = (TextView)finder.findRequiredView(obj, 2131493494, "field 'productNameTV'");
        productholder.productIntroduceTV = (TextView)finder.findRequiredView(obj, 2131493495, "field 'productIntroduceTV'");
        productholder.productPriceTV = (TextView)finder.findRequiredView(obj, 2131493496, "field 'productPriceTV'");
        // This view is both stored and clickable, so one lookup serves the field and the listener.
        View view = finder.findRequiredView(obj, 2131493497, "field 'locationUpIV' and method 'clickLocationUP'");
        productholder.locationUpIV = (ImageView)view;
        view.setOnClickListener(new ProductListFragment$ProductHolder$$ViewInjector$1(productholder));
    }

    /**
     * Only the stored references are cleared; the click listener stays on the view itself.
     */
    public static void reset(ProductListFragment$ProductHolder productholder)
    {
        productholder.productIV = null;
        productholder.inadequateRL = null;
        productholder.productNameTV = null;
        productholder.productIntroduceTV = null;
        productholder.productPriceTV = null;
        productholder.locationUpIV = null;
    }
}
