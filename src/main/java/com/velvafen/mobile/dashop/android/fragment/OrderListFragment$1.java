/*
 * Drives the per-second countdowns in the order rows: each tick lowers every count in the static
 * countDownMap by one, drops finished entries and redraws the list so bound rows reread the map.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.os.CountDownTimer;

import java.util.Iterator;
import java.util.Map;

class OrderListFragment$1
        extends CountDownTimer
{

    final OrderListFragment fragment;

    @Override
    public void onFinish()
    {
        OrderListFragment.countDownMap.clear();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        if (OrderListFragment.countDownMap.isEmpty())
        {
            cancel();
        } else
        {
            Iterator iterator = OrderListFragment.countDownMap.entrySet().iterator();
            while (iterator.hasNext()) 
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                // A count of 1 or less is removed, so an entry of 3 reads 3, 2, 1 over three ticks
                // and is gone on the third.
                if (((Integer)entry.getValue()).intValue() <= 1)
                {
                    iterator.remove();
                } else
                {
                    int remaining = ((Integer)entry.getValue()).intValue() - 1;
                    // Replacing the value of a key already present is not a structural change to
                    // the HashMap, so the open iterator stays valid.
                    OrderListFragment.countDownMap.put((Integer)entry.getKey(), Integer.valueOf(remaining));
                }
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }

    OrderListFragment$1(OrderListFragment orderListFragment, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        fragment = orderListFragment;
    }
}
