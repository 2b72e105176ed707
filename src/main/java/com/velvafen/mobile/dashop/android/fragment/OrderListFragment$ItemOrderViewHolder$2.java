/*
 * Confirm listener for the self-delivery dialog shown for shipping method 3 rows: sends
 * changeStationToSelfExpress with the holder's order number and express id;
 * ItemOrderViewHolder$2$1 handles the reply.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.content.DialogInterface;

import com.velvafen.mobile.dashop.android.http.DaShopApi;

class OrderListFragment$ItemOrderViewHolder$2 implements DialogInterface.OnClickListener
{

    final OrderListFragment$ItemOrderViewHolder holder;

    OrderListFragment$ItemOrderViewHolder$2(OrderListFragment$ItemOrderViewHolder itemOrderViewHolder)
    {
        holder = itemOrderViewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        DaShopApi.getClientV1_0().changeStationToSelfExpress(holder.order.getOrderNum(), holder.order.getExpressId(),
                new OrderListFragment$ItemOrderViewHolder$2$1(this, holder.activity, true));
    }
}
