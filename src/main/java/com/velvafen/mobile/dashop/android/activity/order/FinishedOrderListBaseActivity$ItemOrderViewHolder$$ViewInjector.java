/*
 * Looks up each row view of an ItemOrderViewHolder by numeric id in the given source and stores it
 * in the holder's fields, so bindOrder can fill them without further lookups. The phone text view
 * also gets a click listener that calls the holder's callCustomer. reset sets every view field
 * back to null, releasing the row's views.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class FinishedOrderListBaseActivity$ItemOrderViewHolder$$ViewInjector {
    public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.order.FinishedOrderListBaseActivity.ItemOrderViewHolder target, Object source) {
        View view;
        target.shopOrderNumTV = (TextView) finder.findRequiredView(source, 2131493557, "field 'shopOrderNumTV'");
        target.createTimeTV = (TextView) finder.findRequiredView(source, 2131493558, "field 'createTimeTV'");
        target.addrTV = (TextView) finder.findRequiredView(source, 2131493560, "field 'addrTV'");
        target.receiverTV = (TextView) finder.findRequiredView(source, 2131493561, "field 'receiverTV'");
        // The phone view is kept in a local so it can be both assigned to phoneTV and given the
        // click listener. The listener captures target, so each click calls callCustomer for
        // whatever order the holder is bound to when the click happens.
        view = finder.findRequiredView(source, 2131493562, "field 'phoneTV' and method 'contactCustomer'");
        target.phoneTV = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View clickedView
                    ) {
                        target.callCustomer();
                    }
                });
        target.payTypeTV = (TextView) finder.findRequiredView(source, 2131493466, "field 'payTypeTV'");
        target.totalMoneyTV = (TextView) finder.findRequiredView(source, 2131493467, "field 'totalMoneyTV'");
        // divideLine needs no cast: the holder only changes its visibility, which plain View
        // already supports.
        target.divideLine = finder.findRequiredView(source, 2131493469, "field 'divideLine'");
        target.bottomOperateLL = (LinearLayout) finder.findRequiredView(source, 2131493470, "field 'bottomOperateLL'");
        target.bottomOrderStatus = (LinearLayout) finder.findRequiredView(source, 2131493473, "field 'bottomOrderStatus'");
        target.orderStatusIV = (ImageView) finder.findRequiredView(source, 2131493474, "field 'orderStatusIV'");
        target.orderStatusTV = (TextView) finder.findRequiredView(source, 2131493475, "field 'orderStatusTV'");
        target.canceledOrderIV = (ImageView) finder.findRequiredView(source, 2131493478, "field 'canceledOrderIV'");
    }

    /**
     * Only the view fields are cleared; the holder's order and activity fields are left as they
     * are.
     */
    public static void reset(com.velvafen.mobile.dashop.android.activity.order.FinishedOrderListBaseActivity.ItemOrderViewHolder target) {
        target.shopOrderNumTV = null;
        target.createTimeTV = null;
        target.addrTV = null;
        target.receiverTV = null;
        target.phoneTV = null;
        target.payTypeTV = null;
        target.totalMoneyTV = null;
        target.divideLine = null;
        target.bottomOperateLL = null;
        target.bottomOrderStatus = null;
        target.orderStatusIV = null;
        target.orderStatusTV = null;
        target.canceledOrderIV = null;
    }
}
