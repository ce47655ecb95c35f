package com.eldero.android.product.component.column.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

/**
 * Binds the one views by id. Each lookup throws if the view is missing or has another type.
 */
public class ColumnTitleAdapter$TitleHolder_ViewBinding implements Unbinder {
    private ColumnTitleAdapter.TitleHolder holder;

    public ColumnTitleAdapter$TitleHolder_ViewBinding(ColumnTitleAdapter.TitleHolder holder, View view) {
        this.holder = holder;

        holder.titleTv = Utils.findRequiredViewAsType(view, R.id.column_title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ColumnTitleAdapter.TitleHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.titleTv = null;
    }
}
