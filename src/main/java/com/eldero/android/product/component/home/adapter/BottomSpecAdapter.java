/*
 * Adds a fixed single-row block to a vlayout DelegateAdapter list. The row is inflated from
 * main_bottom_spec_layout with view type 20, and no data is bound to it.
 */
package com.eldero.android.product.component.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.product.R;

public class BottomSpecAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly one full-width item, which matches the item count of
        // 1.
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is a fixed 20, so every row this adapter creates uses the same layout.
        return 20;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_bottom_spec_layout, viewGroup, false);
        return new BottomSpecHolder(view);
    }

    /**
     * Binds nothing, so the row shows the inflated layout as it is.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    class BottomSpecHolder extends RecyclerView.ViewHolder {

        public BottomSpecHolder(View itemView) {
            super(itemView);
        }

    }
}
