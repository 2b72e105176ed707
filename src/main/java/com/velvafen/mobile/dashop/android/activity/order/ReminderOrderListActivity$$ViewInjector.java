/*
 * Wires a ReminderOrderListActivity's order list and empty-state text view from a source, and
 * routes item clicks on the list to onOrderItemClick. inject must run before either field is used;
 * reset clears both fields afterwards.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import net.neevek.android.lib.ptr.OverScrollListView;

public class ReminderOrderListActivity$$ViewInjector
{
    public static void inject(Finder finder, final ReminderOrderListActivity target, Object source)
    {
        View view;

        // The lookup is given the list's id and text naming the field and method bound to it, and
        // the same view is then cast to AdapterView to take the item-click listener.
        view = finder.findRequiredView(source, 0x7f0c00b2, "field 'mLstv' and method 'onItemClick'");
        target.mLstv = (OverScrollListView) view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id)
            {
                target.onOrderItemClick(parent, clickedView, position, id);
            }
        });

        view = finder.findRequiredView(source, android.R.id.empty, "field 'emptyViewTV'");
        target.emptyViewTV = (TextView) view;
    }

    public static void reset(ReminderOrderListActivity target)
    {
        target.mLstv = null;
        target.emptyViewTV = null;
    }
}
