/*
 * Shows a list of demand records as one row of a vlayout delegate list; that row holds a ViewPager
 * with one page per record and a strip of dot indicators. setItems stores the list and asks for a
 * rebind. onBindViewHolder hands the list to the holder, which builds a fresh DemandPagerAdapter
 * and new dots, then hooks a PageIndicatorListener to the pager so the dots follow the current
 * page. The list reference is passed on to the pager adapter as is.
 */
package com.eldero.android.product.appproject.demand;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.utils.DensityUtils;
import com.eldero.android.product.R;

import java.util.ArrayList;
import java.util.List;

public class DemandAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so a bind before setItems gives a pager with no pages and no dots.
     */
    private List<DemandBean> items = new ArrayList<>();

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single layout helper fits the one row this adapter reports.
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.demand_adapter, viewGroup, false);
        return new DemandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DemandViewHolder holder = (DemandViewHolder) viewHolder;
        holder.bindItems(items);
    }

    @Override
    public int getItemViewType(int position) {
        return 21;
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever the list size; the records become pager pages
        // instead of rows.
        return 1;
    }

    static class DemandViewHolder extends RecyclerView.ViewHolder {
        private ViewPager pager;
        private LinearLayout indicatorLayout;

        public DemandViewHolder(View itemView) {
            super(itemView);
            pager = itemView.findViewById(R.id.demand_vp);
            indicatorLayout = itemView.findViewById(R.id.demand_indicator_ll);

        }

        /**
         * Each bind creates a new pager adapter and removes old dots and their page listener before
         * making new ones, so a rebind does not duplicate them.
         */
        void bindItems(List<DemandBean> resultBeans) {
            DemandPagerAdapter adapter = new DemandPagerAdapter(resultBeans);
            pager.setAdapter(adapter);
            indicatorLayout.removeAllViews();

            ArrayList<ImageView> indicators = new ArrayList<>();

            // indicators are only shown when there is more than one page
            for (int i = 0; resultBeans.size() > 1 && i < resultBeans.size(); i++) {
                ImageView indicator = new ImageView(itemView.getContext());
                indicator.setPadding(DensityUtils.dp2px(2.0F), 0, DensityUtils.dp2px(2.0F), 0);

                if (i == 0) {
                    indicator.setImageResource(R.drawable.demand_indicator_selected);
                } else {
                    indicator.setImageResource(R.drawable.indicator_normal);
                }

                indicators.add(indicator);
                indicatorLayout.addView(indicator);
            }
            // Drops the listener from an earlier bind, which still points at the old dot views, so
            // only the new dots react to page changes.
            pager.clearOnPageChangeListeners();
            pager.addOnPageChangeListener(new PageIndicatorListener(indicators));

        }
    }

    /**
     * The list must not be null, because binding calls size() on it; notifyDataSetChanged makes
     * the single row rebind and rebuild its pager.
     */
    public void setItems(List<DemandBean> list) {
        this.items = list;

        notifyDataSetChanged();
    }

}
