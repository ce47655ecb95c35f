/*
 * A vlayout sub-adapter that shows LightAppInfo items as cells. The layoutType given to the
 * constructor picks the look for the whole list: "2" gives the four-column cell, and any other
 * value gives the two-column cell with divider lines. getItemViewType turns that into view type 17
 * or 18, and both getLayoutIdByType and createHolderByType turn the type into a layout and a
 * holder, so all three mappings must stay in step. setItems replaces the whole list, and taps are
 * passed on to an optional OnItemClickListener.
 */
package com.eldero.android.product.component.lightapp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.utils.DensityUtils;
import com.eldero.android.product.R;

import java.util.ArrayList;
import java.util.List;

public class LightAppAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Two-column and four-column cell types; each of the three mappings in this class treats any
     * other number as the two-column type.
     */
    private final int TWO_GRID_TYPE = 17;
    private final int FOUR_GRID_TYPE = 18;

    protected OnItemClickListener listener = null;
    /**
     * setItems stores the caller's list itself, not a copy. A null list must not be passed,
     * because getItemCount calls size on it.
     */
    protected List<LightAppInfo> items = new ArrayList<>();
    protected LayoutHelper layoutHelper;

    private String layoutType;

    public LightAppAdapter(LayoutHelper layoutHelper, String layoutType) {
        this.layoutHelper = layoutHelper;
        this.layoutType = layoutType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Unknown view types fall back to the two-column holder, just as they do in getLayoutIdByType.
     */
    public RecyclerView.ViewHolder createHolderByType(View view, int viewType) {
        if (viewType == TWO_GRID_TYPE) {
            return new TwoGridHolder(view);
        } else if (viewType == FOUR_GRID_TYPE) {
            return new FourGridHolder(view);
        } else {
            return new TwoGridHolder(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<LightAppInfo> lightAppInfos) {
        this.items = lightAppInfos;
        notifyDataSetChanged();
    }

    /**
     * Every position gets the same type, so one adapter never mixes the two cell types.
     */
    @Override
    public int getItemViewType(int position) {
        if ("1".equals(layoutType)) {
            return TWO_GRID_TYPE;
        } else if ("2".equals(layoutType)) {
            return FOUR_GRID_TYPE;
        } else {
            return TWO_GRID_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutIdByType(viewType), parent, false);
        return createHolderByType(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TwoGridHolder) {
            ((TwoGridHolder) holder).bind(items.get(position),position);
        } else if (holder instanceof FourGridHolder) {
            ((FourGridHolder) holder).bind(items.get(position), position);
        }

        // The listener is looked up when the tap happens, so one set after binding still receives
        // it. The position is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && items.size() > 0){
                listener.onItemClick(items.get(position), position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(LightAppInfo info, int position);
    }

    public int getLayoutIdByType(int viewType) {
        if (viewType == TWO_GRID_TYPE) {
            return R.layout.lightapp_two_item;
        } else if (viewType == FOUR_GRID_TYPE) {
            return R.layout.lightapp_four_item;
        } else {
            return R.layout.lightapp_two_item;
        }
    }

    /**
     * Returns the helper given to the constructor, so the caller decides the column count and
     * spacing.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    class TwoGridHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lightapp_item_image)
        ImageView mImageView;
        @BindView(R.id.lightapp_item_title)
        TextView titleTv;
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.right_line)
        View rightLine;

        public TwoGridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The image URL comes from getLinkUrl; for items built by LightAppParser that field holds
         * the iconpath value.
         */
        public void bind(final LightAppInfo info,int position) {
            titleTv.setText(info.getSubtitle());
            String url = info.getLinkUrl();
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setUrl(url);
            builder.setImageView(mImageView);
            builder.setPlaceholder(R.drawable.lightapp_placeholder_icon);
            builder.setError(R.drawable.lightapp_placeholder_icon);
            builder.setCrossFade(false);
            builder.load();

            //修改分割线的位置
            if (position==0){
                //第一行的第一个条目
                topLine.setVisibility(View.VISIBLE);
                // Only positions 0 and 1, the first row, show a top line, inset 12dp on the outer
                // side. Every other cell hides it, so a recycled holder does not keep an old top
                // line.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)topLine.getLayoutParams();
                layoutParams.setMargins(DensityUtils.dp2px(12),0,0,0);
            }else if (position == 1){
                //第一行的第二个条目
                topLine.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)topLine.getLayoutParams();
                layoutParams.setMargins(0,0,DensityUtils.dp2px(12),0);
            }else{
                topLine.setVisibility(View.GONE);
            }

            // The last row hides its bottom line. With 6 items, positions 4 and 5 hide it. With 5
            // items, only position 4 hides it, and positions 2 and 3 keep theirs.
            if (getItemCount()%2 == 0){
                //偶数
                if (position>= getItemCount()-2){
                    //最后一行
                    bottomLine.setVisibility(View.GONE);
                }else{
                    bottomLine.setVisibility(View.VISIBLE);
                }
            }else{
                if (position == getItemCount()-1){
                    bottomLine.setVisibility(View.GONE);
                }else{
                    bottomLine.setVisibility(View.VISIBLE);
                }
            }

            if (position %2 ==0){
                //左侧条目
                rightLine.setVisibility(View.VISIBLE);
                //修改底部分割线的位置，左侧条目的底部分割线添加左边距(12dp)
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)bottomLine.getLayoutParams();
                layoutParams.setMargins(DensityUtils.dp2px(12),0,0,0);
            }else{
                rightLine.setVisibility(View.GONE);

                //修改底部分割线的位置，右侧条目的底部分割线添加右边距(12dp)
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)bottomLine.getLayoutParams();
                layoutParams.setMargins(0,0,DensityUtils.dp2px(12),0);
            }

        }
    }

    /**
     * The four-column cell has no divider lines and only binds the title and the image.
     */
    class FourGridHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lightapp_item_image)
        ImageView mImageView;
        @BindView(R.id.lightapp_item_title)
        TextView titleTv;

        public FourGridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final LightAppInfo info, int position) {
            titleTv.setText(info.getSubtitle());
            String url = info.getLinkUrl();
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setUrl(url);
            builder.setImageView(mImageView);
            builder.setPlaceholder(R.drawable.lightapp_placeholder_icon);
            builder.setError(R.drawable.lightapp_placeholder_icon);
            builder.setCrossFade(false);
            builder.load();
        }
    }
}
