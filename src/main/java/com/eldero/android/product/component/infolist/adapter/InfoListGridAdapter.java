/*
 * Adapter for a block of grid cards, each showing the title and cover image of one InfoEntry.
 * Every position uses view type 0 and one layout. The holder sizes its image from the screen
 * width, and setData picks the first cover URL. loadImage then either loads that URL or, when the
 * save-traffic setting was on at construction, shows only the default drawable.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.complat.base.BaseHolder;
import com.eldero.android.complat.utils.DensityUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.ScreenUtils;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.product.R;
import com.eldero.android.product.component.BaseDelegateAdapter;
import com.eldero.android.product.component.info.InfoEntry;

public class InfoListGridAdapter extends BaseDelegateAdapter<InfoEntry> {

    /**
     * Read once in the constructor, so toggling the setting later does not affect an adapter that
     * already exists.
     */
    private boolean isSaveFlowOpen;

    public InfoListGridAdapter(LayoutHelper layoutHelper) {
        super(layoutHelper);
        // 是否开启省流量模式
        isSaveFlowOpen = SpHelper.getInstance().getBoolean("issetting_saveflowopen", false);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for every position, so all cards reuse the same kind of holder.
        return 0;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.infolist_grid_item;
    }

    @Override
    public BaseHolder<InfoEntry> createViewHolder(View view, int viewType) {
        return new GridHolder(view);
    }

    class GridHolder extends BaseHolder<InfoEntry> {

        @BindView(R.id.grid_item_image)
        ImageView mImageView;

        @BindView(R.id.grid_item_title)
        TextView titleTv;

        public GridHolder(View itemView) {
            super(itemView);

            // Two columns share the screen width after 34dp is taken off. Example: 1080px wide at
            // density 3 gives dp2px(34) = 102, so (1080 - 102) / 2 = 489px per image.
            int imageWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34.0F)) / 2;

            ViewGroup.LayoutParams params = mImageView.getLayoutParams();
            // 动态设置ImageView的高度
            params.height = imageWidth * 2 / 3;
        }

        @Override
        public void setData(InfoEntry data, int position) {
            // 标题
            titleTv.setText(data.getTitleText());
            // 封面
            String coverStr = data.getImageUrl();
            // When StringUtils.isEmpty reports the URL as empty, an empty string is passed on, so
            // loadImage is still called for this row.
            if (!StringUtils.isEmpty(coverStr)) {
                // 如果封面有多张，则取第一张
                if (coverStr.contains(",")) {
                    // A comma-separated value keeps only its first entry: "a.jpg,b.jpg" becomes
                    // "a.jpg".
                    coverStr = coverStr.split(",")[0];
                }
            } else {
                coverStr = "";
            }
            loadImage(mImageView, coverStr);
        }

    }

    /**
     * 封面展示
     */
    private void loadImage(ImageView imageView, String coverStr) {
        if (!isSaveFlowOpen) {
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setImageView(imageView);
            builder.setUrl(coverStr);
            builder.withCenterCrop();
            builder.setPlaceholder(R.drawable.general_default_imagebg3_2);
            builder.setError(R.drawable.general_default_imagebg3_2);
            builder.load();
        } else {
            // Save-traffic mode makes no network request and shows the same drawable that is used
            // as placeholder and error image above.
            imageView.setImageResource(R.drawable.general_default_imagebg3_2);
        }
    }

}
