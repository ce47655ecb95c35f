package com.eldero.android.product.component.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.a.k;
import com.alibaba.android.vlayout.b_2;
import com.alibaba.android.vlayout.c_2;
import com.eldero.android.product.R;

/**
 * Footer block from main_bottom_spec_layout. Its holder keeps no fields, so there is nothing to
 * set per position.
 */
public class BottomSpecAdapter extends b_2.a_2<RecyclerView.ViewHolder> {

    @Override
    public c_2 e() {
        return new k();
    }

    @Override
    public int a() {
        return 1;
    }

    @Override
    public int b(int i) {
        return 20;
    }

    @Override
    public RecyclerView.ViewHolder b(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_bottom_spec_layout, viewGroup, false);
        return new BottomSpecHolder(view);
    }

    @Override
    public void b(RecyclerView.ViewHolder viewHolder, int i) {

    }

    class BottomSpecHolder extends RecyclerView.ViewHolder {

        public BottomSpecHolder(View itemView) {
            super(itemView);
        }

    }
}
