/*
 * Supplies exactly one row, showing a fixed title string, as a section inside a vlayout
 * DelegateAdapter. The section is laid out by whatever LayoutHelper the caller passes in, and the
 * holder binds its title view with ButterKnife.
 */
package com.eldero.android.product.component.column.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.product.R;

public class ColumnTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    protected LayoutHelper layoutHelper;
    private String title;

    public ColumnTitleAdapter(LayoutHelper layoutHelper,String title) {
        this.layoutHelper = layoutHelper;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed type for the single row. Other delegate adapters sharing the same RecyclerView
        // should not use this number for a different layout.
        return 19;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.column_title_item, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleHolder titleHolder = (TitleHolder) holder;
        titleHolder.setTitle(title);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.column_title_tv)
        TextView titleTv;
        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void setTitle(String title){
            titleTv.setText(title);
        }
    }
}
