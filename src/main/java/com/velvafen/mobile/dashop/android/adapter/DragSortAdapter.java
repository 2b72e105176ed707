/*
 * Extends the shared model adapter with remove and insert by position on its item list. Each
 * change is followed by notifyDataSetChanged, so an attached list redraws.
 */
package com.velvafen.mobile.dashop.android.adapter;

import android.content.Context;

import com.pelbeza.commons.adapter.ModelAdapter;

public class DragSortAdapter<T> extends ModelAdapter<T> {
    public DragSortAdapter(Context context, Class<? extends ViewHolder> viewHolderClass) {
        super(context, viewHolderClass);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override public void insert(T item, int position) {
        items.add(position, item);
        notifyDataSetChanged();
    }
}
