package com.pelbeza.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.pelbeza.commons.adapter.annotation.ItemViewId;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * @des 通用列表Adapter: 每一行由ViewHolder类生成, 布局来自它的@ItemViewId
 *
 * The holder class needs a no-argument constructor (a top-level or static nested class). One
 * holder is made per row view and kept in the view's tag, so recycled views reuse it.
 */
public class ModelAdapter<T> extends BaseAdapter {

    protected List<T> items = new ArrayList<T>();
    private final Context context;
    private final Class<? extends ViewHolder> viewHolderClass;
    private final int layoutId;
    private Object object;

    public ModelAdapter(Context context, Class<? extends ViewHolder> viewHolderClass) {
        this.context = context;
        this.viewHolderClass = viewHolderClass;
        ItemViewId itemViewId = viewHolderClass.getAnnotation(ItemViewId.class);
        if (itemViewId == null) {
            throw new IllegalArgumentException(viewHolderClass.getName() + " has no @ItemViewId");
        }
        this.layoutId = itemViewId.value();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Keeps the given list itself (null counts as empty), so later changes to it show after
     * notifyDataSetChanged.
     */
    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current items.
     */
    public void addItems(List<T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void insert(T item, int position) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The live list: changes made to it show after notifyDataSetChanged.
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @return the index of item, or -1
     */
    public int getPosition(T item) {
        return items.indexOf(item);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * A free tag the screen may keep on the adapter.
     */
    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> holder;
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = newViewHolder();
            holder.init(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder<T>) convertView.getTag();
        }
        holder.update(getItem(position), this);
        return convertView;
    }

    @SuppressWarnings("unchecked")
    private ViewHolder<T> newViewHolder() {
        try {
            Constructor<? extends ViewHolder> constructor = viewHolderClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + viewHolderClass.getName(), e);
        }
    }

    /**
     * 列表项ViewHolder
     */
    public static abstract class ViewHolder<T> {

        /**
         * Called once for each new row view. Binds the holder's @InjectView fields and listeners.
         */
        public void init(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Called for every row shown, with the row's item.
         */
        public abstract void update(T item, ModelAdapter<T> adapter);
    }
}
