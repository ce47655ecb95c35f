/*
 * Adapts a list of InfoEntry objects to recycler rows in nine layouts, with the reported count
 * optionally capped at three. getItemType turns each entry's listType string into a view-type id,
 * getLayoutId chooses the layout for that id and createHolder the holder class, and the holder's
 * setData fills title, source, time and pictures. All holders share the adapter's saveFlowMode,
 * read once when the adapter is built, which decides whether pictures are fetched through
 * ImageLoader or replaced by a fixed drawable. Picture URLs arrive as one comma-separated string
 * that each picture holder splits itself.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldero.android.complat.base.BaseHolder;
import com.eldero.android.complat.base.BaseRecyclerAdapter;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.utils.DensityUtils;
import com.eldero.android.complat.utils.ScreenUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.DateUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.info.InfoEntry;

/**
 * 信息列表
 */
public class InfoListBaseAdapter extends BaseRecyclerAdapter<InfoEntry> {
    /**
     * View-type ids returned by getItemType and matched in createHolder and getLayoutId. All
     * three methods must agree on them, and each value from 0 to 8 is used once.
     */
    private final int typeOnlyTitle = 0;
    private final int typeTime = 1;
    private final int typeSubtext = 2;
    private final int typeLeftPic = 3;
    private final int typeRightPic = 4;
    private final int typeThreePic = 5;
    private final int typeBigPic = 6;
    private final int typeLeftOneRightTwo = 7;
    private final int typeLeftTwoRightOne = 8;
    // 为 true 时最多显示 3 条
    private boolean limitItems = false;
    /**
     * Fixed at construction; changing the stored setting later has no effect on an adapter that
     * already exists.
     */
    private boolean saveFlowMode;

    public InfoListBaseAdapter() {
        // The setting is read under the key issetting_saveflowopen and defaults to false, so
        // pictures load normally when it was never stored.
        this.saveFlowMode = SpHelper.getInstance().getBoolean("issetting_saveflowopen", false);
    }

    /**
     * Used only by BigPicHolder. In save-flow mode no loader is built and the view just shows
     * general_default_imagebg2_1; otherwise that drawable serves as both placeholder and error
     * image, and the picture is center-cropped.
     */
    private void loadCoverImage(ImageView imageView, String url) {
        if (saveFlowMode) {
            imageView.setImageResource(R.drawable.general_default_imagebg2_1);
        } else {
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setImageView(imageView);
            builder.setUrl(url);
            builder.withCenterCrop();
            builder.setPlaceholder(R.drawable.general_default_imagebg2_1);
            builder.setError(R.drawable.general_default_imagebg2_1);
            builder.load();
        }
    }

    /**
     * Same flow as loadCoverImage but with general_default_imagebg3_2; every other picture in the
     * list goes through here, including the large view of OneAndTwoPicHolder.
     */
    private void loadThumbImage(ImageView imageView, String url) {
        if (saveFlowMode) {
            imageView.setImageResource(R.drawable.general_default_imagebg3_2);
        } else {
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setImageView(imageView);
            builder.setUrl(url);
            builder.withCenterCrop();
            builder.setPlaceholder(R.drawable.general_default_imagebg3_2);
            builder.setError(R.drawable.general_default_imagebg3_2);
            builder.load();
        }
    }

    /**
     * Caps the count only when limitItems is set: with 5 entries it returns 3, with 2 entries it
     * returns 2, and with limitItems false it returns the full size.
     */
    @Override
    public int getDataCount() {
        if (limitItems && dataList.size() > 3) {
            return 3;
        }
        return dataList.size();
    }

    /**
     * Left and right single-picture types share OnePicHolder, and the two mixed types share
     * OneAndTwoPicHolder, since only their layouts differ; an unknown id falls back to
     * OnlyTitleHolder, matching the fallback layout of getLayoutId.
     */
    @Override
    public BaseHolder<InfoEntry> createHolder(View view, int viewType) {
        if (viewType == typeOnlyTitle) {
            return new OnlyTitleHolder(view);
        } else if (viewType == typeTime) {
            return new TimeHolder(view);
        } else if (viewType == typeSubtext) {
            return new SubtextHolder(view);
        } else if (viewType == typeLeftPic || viewType == typeRightPic) {
            return new OnePicHolder(view);
        } else if (viewType == typeThreePic) {
            return new ThreePicHolder(view);
        } else if (viewType == typeBigPic) {
            return new BigPicHolder(view);
        } else if (viewType == typeLeftOneRightTwo || viewType == typeLeftTwoRightOne) {
            return new OneAndTwoPicHolder(view);
        } else {
            return new OnlyTitleHolder(view);
        }
    }

    @Override
    public int getItemType(int position) {
        // listType is compared by calling equals on the literal, so a null type does not throw
        // and, like any value outside 1 to 9, yields typeOnlyTitle.
        String type = dataList.get(position).getListType();
        // The strings 1 to 9 map in order to ids 0 to 8, so "4" gives typeLeftPic and "9" gives
        // typeLeftTwoRightOne.
        if ("1".equals(type)) {
            return typeOnlyTitle;
        } else if ("2".equals(type)) {
            return typeTime;
        } else if ("3".equals(type)) {
            return typeSubtext;
        } else if ("4".equals(type)) {
            return typeLeftPic;
        } else if ("5".equals(type)) {
            return typeRightPic;
        } else if ("6".equals(type)) {
            return typeThreePic;
        } else if ("7".equals(type)) {
            return typeBigPic;
        } else if ("8".equals(type)) {
            return typeLeftOneRightTwo;
        } else if ("9".equals(type)) {
            return typeLeftTwoRightOne;
        }
        return typeOnlyTitle;
    }

    /**
     * Every id gets its own layout, even ids that share a holder, so each pair of layouts sharing
     * a holder must define all the ids that holder binds.
     */
    @Override
    public int getLayoutId(int viewType) {
        if (viewType == typeOnlyTitle) {
            return R.layout.infolist_item_onlytitle;
        } else if (viewType == typeTime) {
            return R.layout.infolist_item_titletime;
        } else if (viewType == typeSubtext) {
            return R.layout.infolist_item_nopic;
        } else if (viewType == typeLeftPic) {
            return R.layout.infolist_item_leftpic;
        } else if (viewType == typeRightPic) {
            return R.layout.infolist_item_rightpic;
        } else if (viewType == typeThreePic) {
            return R.layout.infolist_item_threepic;
        } else if (viewType == typeBigPic) {
            return R.layout.infolist_item_bigpic;
        } else if (viewType == typeLeftOneRightTwo) {
            return R.layout.infolist_item_leftonerighttwo;
        } else if (viewType == typeLeftTwoRightOne) {
            return R.layout.infolist_item_lefttworightone;
        }
        // Unknown ids use the title-only layout, consistent with createHolder.
        return R.layout.infolist_item_onlytitle;
    }

    /**
     * 只标题
     */
    class OnlyTitleHolder extends BaseHolder<InfoEntry> {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;

        OnlyTitleHolder(View view) {
            super(view);
        }

        @Override
        public void setData(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());
        }
    }

    /**
     * 标题时间
     */
    class TimeHolder extends BaseHolder<InfoEntry> {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        TimeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());
            // 设置信息来源
            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            // Visibility is set on every bind because holders are reused; a sourceTv hidden for an
            // earlier entry would otherwise stay hidden.
            sourceTv.setText(entry.getSource());

            // A non-empty time must parse as a long, or Long.parseLong throws
            // NumberFormatException. An empty time clears timeTv.
            if (!StringUtils.isEmpty(entry.getTime())) {
                String timeStr = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(timeStr);
            } else {
                // Clearing is needed for the same reuse reason: the previous entry's time text
                // would remain.
                timeTv.setText("");
            }
        }
    }

    /**
     * 摘要
     */
    class SubtextHolder extends BaseHolder<InfoEntry> {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_content)
        TextView contentTv;

        SubtextHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * SetTextI18n is suppressed because setText receives a title string built in code.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void setData(InfoEntry entry, int position) {
            String titleStr = entry.getTitleText();
            // Titles over 25 characters are cut to 25 and given an ellipsis, so a 30-character
            // title becomes 26 characters, while one of exactly 25 is kept whole.
            if (titleStr.length() > 25) {
                titleStr = titleStr.subSequence(0, 25) + "…";
            }
            contentTv.setText(entry.getSubTitle());
            titleTv.setText(titleStr);

            if (!StringUtils.isEmpty(entry.getTime())) {
                String timeStr = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(timeStr);
            } else {
                timeTv.setText("");
            }
        }
    }

    /**
     * 单图
     */
    class OnePicHolder extends BaseHolder<InfoEntry> {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        OnePicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());
            // 设置信息来源
            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(entry.getSource());

            // For listType "10" the time slot shows the comment count instead of a date, e.g. 12
            // becomes "12评"; a count of 0 or less leaves it empty.
            if ("10".equals(entry.getListType())) {
                if (entry.getCommentCount() > 0) {
                    timeTv.setText(entry.getCommentCount() + "评");
                } else {
                    timeTv.setText("");
                }
            } else {
                if (!StringUtils.isEmpty(entry.getTime())) {
                    String timeStr = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                    timeTv.setText(timeStr);
                } else {
                    timeTv.setText("");
                }
            }
            // Only the first URL of a comma-separated list is shown, so "a.jpg,b.jpg" loads
            // "a.jpg"; anything StringUtils.isEmpty accepts is replaced by "" before loading.
            String picUrl = entry.getImageUrl();
            if (!StringUtils.isEmpty(picUrl)) {
                if (picUrl.contains(",")) {
                    picUrl = picUrl.split(",")[0];
                }
            } else {
                picUrl = "";
            }
            loadThumbImage(mImageView, picUrl);
        }
    }

    /**
     * 三图
     */
    class ThreePicHolder extends BaseHolder<InfoEntry> {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.imageView1)
        ImageView mImageView1;
        @BindView(R.id.imageView2)
        ImageView mImageView2;
        @BindView(R.id.imageView3)
        ImageView mImageView3;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        ThreePicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());
            // 设置信息来源
            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(entry.getSource());
            if (!StringUtils.isEmpty(entry.getTime())) {
                String timeStr = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(timeStr);
            } else {
                timeTv.setText("");
            }
            // Each picture takes a third of the width left after 44dp, and its height is two
            // thirds of that. With a 1080-pixel screen and dp2px(44) returning 132: 948 / 3 = 316,
            // times 2 = 632, / 3 = 210. Integer division runs left to right, so truncation happens
            // at each step.
            int picHeight = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(44)) / 3 * 2 / 3;
            // One LayoutParams object is shared by all three views, giving each the parent's full
            // width and the computed height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, picHeight);
            mImageView1.setLayoutParams(layoutParams);
            mImageView2.setLayoutParams(layoutParams);
            mImageView3.setLayoutParams(layoutParams);

            String picUrl = entry.getImageUrl();
            // Without a comma, url1 keeps the whole string and the other two stay empty; "a,b"
            // gives a, b and ""; "a,b,c,d" uses the first three and ignores the rest.
            String url1 = picUrl, url2 = "", url3 = "";
            if (!StringUtils.isEmpty(picUrl) && picUrl.contains(",")) {
                String[] urls = picUrl.split(",");
                if (urls.length == 2) {
                    url1 = urls[0];
                    url2 = urls[1];
                } else if (urls.length > 2) {
                    url1 = urls[0];
                    url2 = urls[1];
                    url3 = urls[2];
                } else {
                    // Reached when a comma is present but split returns one piece or none, as for
                    // "a," where Java drops trailing empty strings; then no view gets a URL.
                    url1 = "";
                }
            }
            // All three views are loaded on every bind, even with an empty URL, so none is skipped
            // when an entry has fewer pictures.
            loadThumbImage(mImageView1, url1);
            loadThumbImage(mImageView2, url2);
            loadThumbImage(mImageView3, url3);
        }
    }

    /**
     * 大图
     */
    class BigPicHolder extends BaseHolder<InfoEntry> {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        BigPicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());
            // 设置信息来源
            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(entry.getSource());
            if (!StringUtils.isEmpty(entry.getTime())) {
                String timeStr = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(timeStr);
            } else {
                timeTv.setText("");
            }
            String picUrl = entry.getImageUrl();
            if (!StringUtils.isEmpty(picUrl)) {
                if (picUrl.contains(",")) {
                    picUrl = picUrl.split(",")[0];
                }
                // replaceAll treats "_middle" as a regex, but it has no special characters, so
                // every occurrence is swapped: "p_middle.jpg" becomes "p_big.jpg". Only the first
                // URL is converted.
                picUrl = picUrl.replaceAll("_middle", "_big");
            } else {
                picUrl = "";
            }
            // Mutates the view's existing layout params, which an inflated child view already has,
            // making the height half the screen width, e.g. 540 for a 1080-pixel screen.
            mImageView.getLayoutParams().height = ScreenUtils.getScreenWidth() / 2;
            loadCoverImage(mImageView, picUrl);
        }
    }

    /**
     * 大图混排 1大2小 左右
     */
    class OneAndTwoPicHolder extends BaseHolder<InfoEntry> {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.bigimage)
        ImageView bigImageView;
        @BindView(R.id.small1)
        ImageView smallOneIv;
        @BindView(R.id.small2)
        ImageView smallTwoIv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        OneAndTwoPicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());
            if (!StringUtils.isEmpty(entry.getTime())) {
                String timeStr = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(timeStr);
            } else {
                timeTv.setText("");
            }
            // 设置信息来源
            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(entry.getSource());

            // The big picture is two thirds of the width left after 34dp, with a height of two
            // thirds of its width; each small one is half the big width, and the two share the big
            // height minus 10dp. With a 1080-pixel screen, dp2px(34) = 102 and dp2px(10) = 30:
            // allW = 978 * 2 / 3 = 652, allH = 1304 / 3 = 434, smallW = 326, smallH = (434 - 30) /
            // 2 = 202.
            int allW = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34)) * 2 / 3;
            int allH = allW * 2 / 3;
            int smallW = allW / 2;
            int smallH = (allH - DensityUtils.dp2px(10)) / 2;
            LinearLayout.LayoutParams big = new LinearLayout.LayoutParams(allW, allH);
            LinearLayout.LayoutParams small = new LinearLayout.LayoutParams(smallW, smallH);
            bigImageView.setLayoutParams(big);
            // Both small views share one params object, so they always get the same size.
            smallOneIv.setLayoutParams(small);
            smallTwoIv.setLayoutParams(small);

            String picUrl = entry.getImageUrl();
            String url1 = picUrl, url2 = "", url3 = "";
            // Same splitting rules as ThreePicHolder: url1 goes to the big view and url2 and url3
            // to the two small ones, in that order whichever side the big picture is on.
            if (!StringUtils.isEmpty(picUrl) && picUrl.contains(",")) {
                String[] urls = picUrl.split(",");
                if (urls.length == 2) {
                    url1 = urls[0];
                    url2 = urls[1];
                } else if (urls.length > 2) {
                    url1 = urls[0];
                    url2 = urls[1];
                    url3 = urls[2];
                } else {
                    url1 = "";
                }
            }

            // The big view also uses loadThumbImage, so it gets the imagebg3_2 placeholder rather
            // than the one BigPicHolder uses.
            loadThumbImage(bigImageView, url1);
            loadThumbImage(smallOneIv, url2);
            loadThumbImage(smallTwoIv, url3);
        }
    }
}
