/*
 * Puts a history row's title text view and delete icon into a MyHolder when constructed, and
 * unbind nulls both fields again. Unbind must be called at most once.
 */
package com.eldero.android.product.component.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

/**
 * Binds the 2 views by id. Each lookup throws if the view is missing or has another type.
 */
public class SearchHistoryAdapter$MyHolder_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.MyHolder holder;

    public SearchHistoryAdapter$MyHolder_ViewBinding(SearchHistoryAdapter.MyHolder holder, View view) {
        this.holder = holder;

        // Both ids must exist in the row layout with the given types, or construction throws
        // before the holder is usable.
        holder.titleTv = Utils.findRequiredViewAsType(view, R.id.item_history_tv, "field 'titleTv'", TextView.class);
        holder.deleteIv = Utils.findRequiredViewAsType(view, R.id.item_delete_iv, "field 'deleteIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchHistoryAdapter.MyHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so an exception cannot leave a half-unbound state that a retry would
        // repeat.
        this.holder = null;

        holder.titleTv = null;
        holder.deleteIv = null;
    }
}
