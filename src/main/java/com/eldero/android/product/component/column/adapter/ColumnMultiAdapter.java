/*
 * A flat list adapter that shows each resource's name in one row layout and forwards row taps,
 * with the row's layout position, to a single ItemClickListener. setItems swaps in a new list and
 * refreshes every row. The click listener is attached only when holders are created, so it has to
 * be set before rows are laid out.
 */
package com.eldero.android.product.component.column.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.component.touch.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ColumnMultiAdapter extends RecyclerView.Adapter {

    private List<ResourceItem> items = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<ResourceItem> items) {
        // Null becomes an empty list, so getItemCount and getItemSize never see a null list.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.column_mulit_item, parent, false);
        MultiViewHolder viewHolder = new MultiViewHolder(view);
        bindClickListener(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResourceItem item = items.get(position);
        ((MultiViewHolder)holder).nameTv.setText(item.getResourceName());
    }

    /**
     * Returns the same count as getItemCount; both the field initialiser and setItems keep the
     * list non-null.
     */
    public int getItemSize(){
        return items != null ? items.size() : 0;
    }

    private static class MultiViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        MultiViewHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.item_mult_tv);
        }
    }

    private void bindClickListener(final MultiViewHolder holder){
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, holder.getLayoutPosition()));
        }
    }

}
