/*
 * Confirm listener for the self-delivery dialog shown for rows whose shipping method is not 3:
 * sends changeToSelfExpress with the holder's order number and express id, and
 * ItemOrderViewHolder$1$1 handles the reply.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.content.DialogInterface;

import com.velvafen.mobile.dashop.android.http.DaShopApi;

class OrderListFragment$ItemOrderViewHolder$1 implements DialogInterface.OnClickListener
{

    final OrderListFragment$ItemOrderViewHolder holder;

    OrderListFragment$ItemOrderViewHolder$1(OrderListFragment$ItemOrderViewHolder itemOrderViewHolder)
    {
        holder = itemOrderViewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        DaShopApi.getClientV1_0().changeToSelfExpress(holder.order.getOrderNum(), holder.order.getExpressId(),
                new OrderListFragment$ItemOrderViewHolder$1$1(this, holder.activity, true));
    }
}
