/*
 * Shows up to three policy notices, plus an arrow, as one fixed row inside a vlayout
 * DelegateAdapter. setData replaces the list and redraws. The single holder fills one text slot
 * per list entry, colours each slot by its read state, and forwards slot and arrow taps to the
 * registered OnNoticeClickListener. markAsRead sets an entry's read flag so that the next bind
 * greys it.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.policy.PolicyBean;

import java.util.ArrayList;
import java.util.List;

public class InfoListNoticeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tap callbacks. The position is the slot index 0 to 2, which equals the entry's index in the
     * list given to setData, so a caller can pass it straight back to markAsRead.
     */
    public interface OnNoticeClickListener {
        // 条目点击
        void onItemClick(String policyId, String policyCode, int position);
        // 箭头点击
        void onArrowClick();
    }

    /**
     * May stay null. Each tap checks it and does nothing when no listener is set.
     */
    private OnNoticeClickListener listener;

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Starts empty, so a bind before setData hides all three slots. setData keeps the caller's
     * list reference, so later changes to that list show on the next bind.
     */
    private List<PolicyBean> policyList = new ArrayList<>();

    public void setData(List<PolicyBean> policyList) {
        this.policyList = policyList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one item: the notices form a single row whatever the list length, including an
        // empty list.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper matches the count of 1 and lays the row out on its own.
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return 0x10;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.infolist_item_notice, parent, false);
        return new NoticeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeHolder h = (NoticeHolder) holder;
        // The whole list goes to the holder, which reads at most its first three entries.
        h.bind(policyList);
    }

    public void markAsRead(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list. notifyDataSetChanged
        // re-binds the row so the colours update.
        policyList.get(position).setRead(true);
        notifyDataSetChanged();
    }

    class NoticeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_title_one_tv)
        TextView oneTv;

        @BindView(R.id.item_title_two_tv)
        TextView twoTv;

        @BindView(R.id.item_title_three_tv)
        TextView threeTv;

        @BindView(R.id.item_arrow_iv)
        ImageView arrowIv;

        public NoticeHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * A slot is filled only when the list has that many entries; the others are hidden. Unread
         * notices get the red marker and red text; read ones get grey.
         */
        public void bind(List<PolicyBean> list) {
            if (list.size() >= 1) {
                oneTv.setVisibility(View.VISIBLE);
                oneTv.setText(list.get(0).getPolicyTitle());
                // Read entries get a grey left icon and #999999 text; unread entries get the red
                // icon and #ff0000 text.
                oneTv.setCompoundDrawablesWithIntrinsicBounds(list.get(0).isRead() ? R.drawable.info_notice_shape : R.drawable.info_notice_red_shape, 0, 0, 0);
                oneTv.setTextColor(Color.parseColor(list.get(0).isRead() ? "#999999" : "#ff0000"));
            } else {
                oneTv.setVisibility(View.GONE);
            }
            if (list.size() >= 2) {
                twoTv.setVisibility(View.VISIBLE);
                twoTv.setText(list.get(1).getPolicyTitle());
                twoTv.setCompoundDrawablesWithIntrinsicBounds(list.get(1).isRead() ? R.drawable.info_notice_shape : R.drawable.info_notice_red_shape, 0, 0, 0);
                twoTv.setTextColor(Color.parseColor(list.get(1).isRead() ? "#999999" : "#ff0000"));
            } else {
                twoTv.setVisibility(View.GONE);
            }
            if (list.size() >= 3) {
                threeTv.setVisibility(View.VISIBLE);
                threeTv.setText(list.get(2).getPolicyTitle());
                threeTv.setCompoundDrawablesWithIntrinsicBounds(list.get(2).isRead() ? R.drawable.info_notice_shape : R.drawable.info_notice_red_shape, 0, 0, 0);
                threeTv.setTextColor(Color.parseColor(list.get(2).isRead() ? "#999999" : "#ff0000"));
            } else {
                threeTv.setVisibility(View.GONE);
            }

            // Click listeners are set again on every bind and capture that bind's list, so a tap
            // reports the entry that was current at the last bind.
            oneTv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(list.get(0).getPolicyId(), list.get(0).getPolicyCode(), 0);
                }
            });
            twoTv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(list.get(1).getPolicyId(), list.get(1).getPolicyCode(), 1);
                }
            });
            threeTv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(list.get(2).getPolicyId(), list.get(2).getPolicyCode(), 2);
                }
            });
            arrowIv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onArrowClick();
                }
            });
        }
    }

}
