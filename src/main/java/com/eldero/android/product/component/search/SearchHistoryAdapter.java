package com.eldero.android.product.component.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldero.android.complat.base.BaseRecyclerViewAdapter;
import com.eldero.android.complat.base.BaseRecyclerViewHolder;
import com.eldero.android.product.R;

public class SearchHistoryAdapter extends BaseRecyclerViewAdapter<SearchHistory> {

    private HistoryDeleteListener deleteListener;

    @Override
    public BaseRecyclerViewHolder<SearchHistory> onCreateViewHolder(View itemView, int viewType) {
        return new MyHolder(itemView);
    }

    public void setOnDeleteListener(HistoryDeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * Newest entries go to position 0, matching the descending timestamp order of loadHistory.
     */
    public void addHistory(SearchHistory history) {
        dataList.add(0, history);
        c(0);
    }

    public void clearHistory() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void removeHistory(int index) {
        dataList.remove(index);
        d(index);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.search_history_item;
    }

    public class MyHolder extends BaseRecyclerViewHolder<SearchHistory>{

        @BindView(R.id.item_history_tv)
        TextView titleTv;
        @BindView(R.id.item_delete_iv)
        ImageView deleteTv;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(SearchHistory data, int position) {
            titleTv.setText(data.getKeyword());
            deleteTv.setOnClickListener(v -> {
                // The position is read at click time, so it reflects inserts and removals made
                // since binding. A delete listener must be set before any item is clicked.
                deleteListener.onDelete(getLayoutPosition());
            });
        }
    }

    public interface HistoryDeleteListener {
         void onDelete(int position);
    }
}
