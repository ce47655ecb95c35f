/*
 * Base for vlayout sub-adapters that show a list of T. The LayoutHelper given to the constructor
 * is handed back to DelegateAdapter through onCreateLayoutHelper. onCreateViewHolder inflates the
 * layout named by getLayoutRes and passes the view to createViewHolder. onBindViewHolder gives
 * each holder its item and position, and routes row clicks to the listener. setItems and addItems
 * change the shared items list and then call notifyDataSetChanged.
 */
package com.eldero.android.product.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.complat.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<BaseHolder<T>> {

    /**
     * setItems stores the caller's list itself, so addItems and any later change by the caller
     * alter that same list. It must not be null, because getItemCount calls size().
     */
    protected List<T> items = new ArrayList<>();
    protected LayoutHelper layoutHelper;
    protected OnItemClickListener itemClickListener = null;

    public BaseDelegateAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayoutRes(viewType), parent, false), viewType);
    }

    public abstract int getLayoutRes(int viewType);

    public abstract BaseHolder<T> createViewHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.setData(items.get(position), position);
        // The lambda keeps the position from this bind, so a click reports the item that was bound
        // here. The size check keeps an emptied list from being read.
        holder.itemView.setOnClickListener(v -> {
            if (null != itemClickListener && items.size() > 0) {
                itemClickListener.onItemClick(items.get(position), position);
            }
        });
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> data) {
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t, int position);
    }

    //添加回调接口
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
