/*
 * Binds FinishedOrderListBaseActivity's list view and empty-text view from a layout source, and
 * routes the list's item clicks to onOrderItemClick. inject must run before the activity touches
 * mLstv or emptyViewTV; reset clears both references.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class FinishedOrderListBaseActivity$$ViewInjector {
    public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.order.FinishedOrderListBaseActivity target, Object source) {
        View view;
        // The view is required, so the finder fails instead of returning null if it is absent. The
        // same view is then cast to an AdapterView to receive the click listener.
        view = finder.findRequiredView(source, 2131493042, "field 'mLstv' and method 'onItemClick'");
        target.mLstv = (net.neevek.android.lib.ptr.OverScrollListView) view;
        ((android.widget.AdapterView)view).setOnItemClickListener(
                new android.widget.AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            android.widget.AdapterView parent,
                            android.view.View clickedView,
                            int position,
                            long id
                    ) {
                        target.onOrderItemClick(parent, clickedView, position, id);
                    }
                });
        target.emptyViewTV = (TextView) finder.findRequiredView(source, android.R.id.empty, "field 'emptyViewTV'");
    }

    public static void reset(com.velvafen.mobile.dashop.android.activity.order.FinishedOrderListBaseActivity target) {
        target.mLstv = null;
        target.emptyViewTV = null;
    }
}
