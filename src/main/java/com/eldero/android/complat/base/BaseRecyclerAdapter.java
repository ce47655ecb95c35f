/*
 * Base for list adapters: holds the items, asks subclasses for a row layout and a holder per view
 * type, and calls the holder's setData on bind. Row clicks go to one listener with the item and
 * its current adapter position.
 */
package com.eldero.android.complat.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: subclasses give the row layout and holder per view type; this class keeps the
 * items and the row clicks.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    protected List<T> dataList = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public abstract int getLayoutId(int viewType);

    public abstract BaseHolder<T> createHolder(View view, int viewType);

    public int getItemType(int position) {
        return 0;
    }

    public int getDataCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.setData(dataList.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read again at click time because the bound position can be stale
            // after items move; NO_POSITION, meaning the row is leaving, is ignored.
            int current = holder.getAdapterPosition();
            if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(dataList.get(current), current);
            }
        });
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Returns the live backing list, so changes made through it show only after the caller
     * notifies the adapter.
     */
    public List<T> getList() {
        return dataList;
    }

    /** Shows a copy of the given items in place of the current ones. */
    public void setList(List<T> list) {
        // Copying keeps later changes to the caller's list from reaching the adapter.
        dataList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        // Appends to the current items, then refreshes the whole set.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
