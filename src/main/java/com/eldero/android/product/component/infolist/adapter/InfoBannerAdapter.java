/*
 * Shows a single image carousel as one row in a vlayout list. The type string passed to the
 * constructor picks the widget: "8" selects an MZBannerView holder, and any other value selects a
 * youth Banner holder. setData supplies the image URLs and titles and triggers a rebind, and each
 * holder then starts its carousel. When the save-flow preference is on, both holders swap every
 * URL for the same local placeholder drawable, keeping the count. Clicks on a page report its
 * position to the listener set by setOnBannerClickListener.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.eldero.android.complat.utils.DensityUtils;
import com.eldero.android.complat.utils.LogUtils;
import com.eldero.android.complat.utils.ScreenUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.loader.GlideImageLoader;
import com.eldero.android.product.widget.mzbanner.MZBannerView;
import com.eldero.android.product.widget.mzbanner.holder.BannerViewFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class InfoBannerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplied by the caller and returned unchanged by onCreateLayoutHelper.
     */
    protected LayoutHelper layoutHelper;

    /**
     * Starts empty, so binding before setData shows no images. setData replaces the list as a
     * whole.
     */
    private List<String> banners = new ArrayList<>();//后台返回的网络地址
    private List<String> bannerTitles = new ArrayList<>();//banner的标题
    /**
     * Shared by both holder types. It is cleared and refilled with one placeholder id per URL on
     * each save-flow bind.
     */
    private List<Integer> mzBannerImages = new ArrayList<>();//省流量模式下的占位图片
    private String type;

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder to choose the layout and
     * holder class.
     */
    private final int viewTypeBanner = 14;
    private final int viewTypeBannerMz = 15;

    /**
     * Read once in the constructor, so a preference change is not seen until a new adapter is
     * created.
     */
    private Boolean saveFlowOpen;
    private OnBannerClickListener bannerClickListener;

    public InfoBannerAdapter(LayoutHelper layoutHelper, String type) {
        this.layoutHelper = layoutHelper;
        // Reads the boolean "issetting_saveflowopen", which is false when the key is absent.
        this.saveFlowOpen = SpHelper.getInstance().getBoolean("issetting_saveflowopen", false);
        this.type = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // The whole carousel is one list item, however many images it holds.
        return 1;
    }

    /**
     * Keeps both lists by reference, then calls notifyDataSetChanged(). networkImages must not
     * be null, because save-flow mode calls size() on it.
     */
    public void setData(List<String> networkImages, List<String> bannerTitles) {
        this.banners = networkImages;
        this.bannerTitles = bannerTitles;
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    /**
     * For example, "7" gives 14, "8" gives 15, and null or "3" gives 14.
     */
    @Override
    public int getItemViewType(int position) {
        // Any type other than "8" falls back to viewTypeBanner. These values must match the checks
        // in onCreateViewHolder.
        if ("7".equals(type)) {
            return viewTypeBanner;
        } else if ("8".equals(type)) {
            return viewTypeBannerMz;
        }
        return viewTypeBanner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // An unknown view type falls through to the standard banner layout and BannerHolder.
        if (type == viewTypeBanner) {
            View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.infolist_item_banner, parent, false);
            return new BannerHolder(itemView);
        } else if (type == viewTypeBannerMz) {
            View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.infolist_item_banner_mz, parent, false);
            return new BannerMzHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.infolist_item_banner, parent, false);
        return new BannerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, and both holder types get the same two lists.
        if (holder instanceof BannerHolder) {
            BannerHolder vh = (BannerHolder) holder;
            vh.bindData(banners, bannerTitles);
        } else if (holder instanceof BannerMzHolder) {
            BannerMzHolder vh = (BannerMzHolder) holder;
            vh.bindData(banners, bannerTitles);
        }
    }

    class BannerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.indicator_container)
        LinearLayout indicatorLl;
        @BindView(R.id.item_banner)
        Banner banner;

        //用于保存处理生成的指示器、小圆点
        private List<ImageView> indicatorViews = new ArrayList<>();

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Integer math with the multiplication first: a 1080 px wide screen gives 1080*28/75 =
            // 403 px.
            itemView.getLayoutParams().height = ScreenUtils.getScreenWidth() * 28 / 75;
            //不显示指示器
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置轮播的动画效果
            banner.setBannerAnimation(Transformer.Default);
            // 是否自动播放
            banner.isAutoPlay(true);
            banner.setDelayTime(AppConfig.bannerDelayMillis);
            // 指示器在右
            banner.setIndicatorGravity(BannerConfig.RIGHT);

            // Highlights the dot at the reported page index and resets the others. With one image
            // or none the dot list is empty, so this does nothing.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int index) {
                    for (int i = 0; i < indicatorViews.size(); i++) {
                        indicatorViews.get(i).setImageResource(
                            i == index ? R.drawable.home_indicator_selected
                                : R.drawable.home_indicator_normal);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        public void bindData(List<String> networkImages, List<String> bannerTitles) {
            //生成指示器，只有多张图片时才生成
            // Rebuilt on every bind, so the dots follow the images last set.
            indicatorViews.clear();
            indicatorLl.removeAllViews();
            // The size check sits inside the loop, so zero or one image gives no dots. Three
            // images give three dots, each with 10dp left padding, and the first is shown as
            // selected.
            for (int i = 0; i < networkImages.size(); i++) {
                if (networkImages.size() <= 1) {
                    continue;
                }
                ImageView imageView = new ImageView(banner.getContext());
                imageView.setPadding(DensityUtils.dp2px(10), 0, 0, 0);
                imageView.setImageResource(
                    i == 0 ? R.drawable.home_indicator_selected : R.drawable.home_indicator_normal);
                indicatorViews.add(imageView);
                indicatorLl.addView(imageView);
            }
            // With save-flow off the URLs go straight to the banner. With it on, each URL is
            // swapped for the same local drawable, so the page count stays the same.
            if (!saveFlowOpen) {
                banner.setImages(networkImages);
            } else {
                mzBannerImages.clear();
                for (int i = 0; i < networkImages.size(); i++) {
                    mzBannerImages.add(R.drawable.general_default_imagebg2_1);
                }
                banner.setImages(mzBannerImages);
            }
            // Titles and images are set before start() so the carousel begins with the current
            // data.
            banner.setBannerTitles(bannerTitles);
            banner.start();
            // The null check runs at click time, so a listener set after binding is still used.
            banner.setOnBannerListener(position -> {
                if (bannerClickListener != null) {
                    bannerClickListener.OnBannerClick(position);
                }
            });
        }
    }

    //banner点击回调接口
    public interface OnBannerClickListener {

        void OnBannerClick(int position);
    }

    class BannerMzHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_banner)
        MZBannerView banner;

        public BannerMzHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Half of the screen width less 60dp. For example, if dp2px(60) is 180 on a 1080 px
            // screen, the height is 450 px.
            int bannerHeight = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(60)) / 2;
            banner.getLayoutParams().height = bannerHeight;
            //是否显示指示器
            banner.setIndicatorVisible(false);
        }

        public void bindData(List<String> networkImages, List<String> bannerTitles) {
            if (!saveFlowOpen) {
                // The supplier returns a new BannerImageLoader on each call, so each loader keeps
                // its own imageView.
                banner.setPages(networkImages, () -> new BannerImageLoader());
            } else {
                mzBannerImages.clear();
                for (int i = 0; i < networkImages.size(); i++) {
                    mzBannerImages.add(R.drawable.general_default_imagebg2_1);
                }
                // Logs how many placeholders were queued for the carousel.
                LogUtils.log("=" + mzBannerImages.size());
                banner.setPages(mzBannerImages, () -> new BannerImageLoader());
            }
            //开始播放
            banner.start();
        }
    }

    /**
     * Builds and fills one carousel page. createView stores the ImageView that onBind later loads
     * into, so createView must run first on the same instance.
     */
    class BannerImageLoader implements BannerViewFactory<Object> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = rootView.findViewById(R.id.banner_image);
            return rootView;
        }

        @Override
        public void onBind(Context context, int position, final Object item) {
            // Reports the bound position to the adapter's click listener, if one is set.
            imageView.setOnClickListener(v -> {
                if (bannerClickListener != null) {
                    bannerClickListener.OnBannerClick(position);
                }
            });
            RequestOptions options = new RequestOptions();
            // Center-crop, then round the corners with a radius of 20 px. The error drawable is
            // the same placeholder used in save-flow mode.
            options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20)));
            options.error(R.drawable.general_default_imagebg2_1);//占位符图
            // RESOURCE caches the transformed image on disk, so revisits skip the crop and
            // rounding.
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            RequestBuilder<Drawable> photoRequest;
            DrawableTransitionOptions transition;
            // Integer items are drawable resource ids, which save-flow mode supplies; any other
            // item is cast to a String URL.
            if (item instanceof Integer) {
                photoRequest = Glide.with(context).load((Integer) item);
                photoRequest.apply(options);
                transition = new DrawableTransitionOptions();
                // The image fades in over 400 ms once it loads.
                photoRequest.transition(transition.crossFade(400));
            } else {
                photoRequest = Glide.with(context).load((String) item);
                photoRequest.apply(options);
                transition = new DrawableTransitionOptions();
                photoRequest.transition(transition.crossFade(400));
            }
            photoRequest.into(imageView);
        }
    }
}
