/*
 * List adapter for search history rows, each showing a keyword and a delete icon. New entries go
 * to the top, matching the newest-first order loaded from storage. A deletion is reported to a
 * listener by row position, and the listener's owner removes the row.
 */
package com.eldero.android.product.component.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldero.android.complat.base.BaseHolder;
import com.eldero.android.complat.base.BaseRecyclerAdapter;
import com.eldero.android.product.R;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistory> {

    /**
     * Must be set before any delete icon is tapped; SearchActivity sets it in initData.
     */
    private HistoryDeleteListener deleteListener;

    @Override
    public BaseHolder<SearchHistory> createHolder(View itemView, int viewType) {
        return new MyHolder(itemView);
    }

    public void setOnDeleteListener(HistoryDeleteListener listener) {
        deleteListener = listener;
    }

    public void addHistory(SearchHistory history) {
        // Inserting at index 0 with notifyItemInserted(0) animates the newest keyword at the top
        // without rebinding other rows.
        dataList.add(0, history);
        notifyItemInserted(0);
    }

    public void clearHistory() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void removeHistory(int index) {
        dataList.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.search_history_item;
    }

    public class MyHolder extends BaseHolder<SearchHistory>{

        @BindView(R.id.item_history_tv)
        TextView titleTv;
        @BindView(R.id.item_delete_iv)
        ImageView deleteIv;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(SearchHistory data, int position) {
            titleTv.setText(data.getKeyword());
            deleteIv.setOnClickListener(v -> {
                // The position is read at click time, not taken from the bound position, so it
                // stays correct after earlier rows were inserted or removed.
                deleteListener.onDelete(getLayoutPosition());
            });
        }
    }

    public interface HistoryDeleteListener {
         void onDelete(int position);
    }
}
