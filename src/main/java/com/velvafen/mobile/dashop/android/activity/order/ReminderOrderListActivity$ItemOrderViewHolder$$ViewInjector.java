/*
 * Fills each view field of one order row into an ItemOrderViewHolder and attaches the row's click
 * handlers: the phone text and one further view both dial through callCustomer, and a third view
 * opens showOperationDialog. The holder reads these fields in bind and in its action listeners, so
 * inject has to run on the row's view before bind. reset nulls the ten view fields but does not
 * remove the listeners.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ReminderOrderListActivity$ItemOrderViewHolder$$ViewInjector
{
    public static void inject(Finder finder, final ReminderOrderListActivity.ItemOrderViewHolder target, Object source)
    {
        View view;

        view = finder.findRequiredView(source, 0x7f0c02b5, "field 'shopOrderNumTV'");
        target.shopOrderNumTV = (TextView) view;

        view = finder.findRequiredView(source, 0x7f0c02b6, "field 'createTimeTV'");
        target.createTimeTV = (TextView) view;

        view = finder.findRequiredView(source, 0x7f0c02b8, "field 'addrTV'");
        target.addrTV = (TextView) view;

        view = finder.findRequiredView(source, 0x7f0c02b9, "field 'receiverTV'");
        target.receiverTV = (TextView) view;

        // The phone text view gets both a field and a click listener from this one lookup.
        view = finder.findRequiredView(source, 0x7f0c02ba, "field 'phoneTV' and method 'contactCustomer'");
        target.phoneTV = (TextView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                target.callCustomer();
            }
        });

        view = finder.findRequiredView(source, 0x7f0c025a, "field 'payTypeTV'");
        target.payTypeTV = (TextView) view;

        view = finder.findRequiredView(source, 0x7f0c025b, "field 'totalMoneyTV'");
        target.totalMoneyTV = (TextView) view;

        view = finder.findRequiredView(source, 0x7f0c023a, "field 'statusTV'");
        target.statusTV = (TextView) view;

        view = finder.findRequiredView(source, 0x7f0c012d, "field 'preOrderLl'");
        target.preOrderLl = (LinearLayout) view;

        view = finder.findRequiredView(source, 0x7f0c012e, "field 'expectedDeliveryTimeTv'");
        target.expectedDeliveryTimeTv = (TextView) view;

        // This view is looked up only for its click listener, so no field receives it.
        view = finder.findRequiredView(source, 0x7f0c027c, "method 'contactCustomer'");
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                target.callCustomer();
            }
        });

        view = finder.findRequiredView(source, 0x7f0c0260, "method 'onclick'");
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                target.showOperationDialog();
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set by inject stay on the views and
     * still refer to target.
     */
    public static void reset(ReminderOrderListActivity.ItemOrderViewHolder target)
    {
        target.shopOrderNumTV = null;
        target.createTimeTV = null;
        target.addrTV = null;
        target.receiverTV = null;
        target.phoneTV = null;
        target.payTypeTV = null;
        target.totalMoneyTV = null;
        target.statusTV = null;
        target.preOrderLl = null;
        target.expectedDeliveryTimeTv = null;
    }
}
