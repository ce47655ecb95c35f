/*
 * Feeds one vlayout section of a RecyclerView with rows built from InfoEntry objects, and runs one
 * shared audio player for the voice rows. getItemViewType maps each entry's listType string, and
 * for two types whether it has an image, to a view-type constant. getLayoutId and createHolder
 * turn that constant into a layout and a matching holder, and onBindViewHolder hands the entry to
 * that holder's bind. Pictures load through loadThumbnail or loadCoverImage, which show only a
 * placeholder when the preference read at construction is on. Voice rows share mediaPlayer,
 * playState, playingPosition and a one-second progress timer, all driven by playAudio, while each
 * entry's playing flag marks the row that owns the player and rebinds make icons and timer follow
 * it.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;
import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.utils.DensityUtils;
import com.eldero.android.complat.utils.NetworkUtils;
import com.eldero.android.complat.utils.ScreenUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.DateUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.widget.VerticalImageSpan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The holders are inner, non-static classes, so their bind methods can reach the adapter's image
 * loaders, activity, listeners and audio state.
 */
public class InfoListDelegateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type constants returned by getItemViewType, and getLayoutId and createHolder must
     * handle the same values. The gap before 20 is never produced, and any unknown value falls
     * back to the title-only layout and holder.
     */
    private final int typeOnlyTitle = 0;
    private final int typeTime = 1;
    private final int typeSubtext = 2;
    private final int typeOnePic = 3;
    private final int typeRightPic = 4;
    private final int typeThreePic = 5;
    private final int typeBigPic = 6;
    private final int typeOneTwoPic = 7;
    private final int typeTwoOnePic = 8;
    private final int typeLeftPic = 9;
    private final int typeBigVideo = 10;
    private final int typeLeftVideo = 11;
    private final int typeTag = 12;
    private final int typeVoice = 13;
    /**
     * Used for entries whose listType is empty, which render as a column header with a more link.
     */
    private final int typeColumn = 20;

    /**
     * Backing list for every position. setItems replaces this reference with the caller's list, so
     * the adapter then reads from and appends to that same list object.
     */
    protected List<InfoEntry> items = new ArrayList<>();
    protected LayoutHelper layoutHelper;
    /**
     * Assigned only in the constructor, so a later change to the preference takes effect only in a
     * newly built adapter.
     */
    private boolean saveFlowEnabled;

    /**
     * While null, row taps do nothing.
     */
    protected OnItemClickListener itemClickListener = null;

    /**
     * Used as the Context for the MediaPlayer data source and for loading the title icons.
     */
    Activity activity;

    /**
     * Adapter position of the row whose audio the player holds, or -1 for none. It is set at the
     * end of each playAudio call that gets a data source and reset to -1 by the error listeners.
     */
    private int playingPosition = -1;
    private int playState = 0;//0:未播放,1:播放,2:暂停
    private OnColumnMoreListener columnListener;
    /**
     * One player shared by all voice rows. It stays null until the first tap and is replaced
     * rather than reused when another row is tapped.
     */
    MediaPlayer mediaPlayer;

    /**
     * At most one timer and one task exist at a time. stopTimer nulls both because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private Timer progressTimer;
    private TimerTask progressTask;
    /**
     * Both are in seconds, as formatTime reads them. Each successful prepare sets audioDuration to
     * the length in whole seconds and playPosition back to 0.
     */
    int playPosition = 0;
    int audioDuration;


    public InfoListDelegateAdapter(LayoutHelper layoutHelper, Activity activity) {
        this.layoutHelper = layoutHelper;
        this.activity = activity;
        // The preference defaults to false when it was never stored.
        saveFlowEnabled = SpHelper.getInstance().getBoolean("issetting_saveflowopen", false);
    }

    /**
     * vlayout's DelegateAdapter asks each sub-adapter for the LayoutHelper that lays out its
     * section, and this returns the one passed to the constructor.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Used for the full-width picture and video cover rows. With the preference on, it only sets
     * the local placeholder and starts no load. Otherwise ImageLoader fetches the URL
     * center-cropped, with the same drawable as placeholder and error image.
     */
    private void loadThumbnail(ImageView imageView ,String path) {
        if (saveFlowEnabled){
            imageView.setImageResource(R.drawable.general_default_imagebg2_1);
        }else {
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setImageView(imageView);
            builder.setUrl(path);
            builder.withCenterCrop();
            builder.setPlaceholder(R.drawable.general_default_imagebg2_1);
            builder.setError(R.drawable.general_default_imagebg2_1);
            builder.load();
        }
    }

    /**
     * Works like loadThumbnail but with the other placeholder drawable. Every other picture row
     * uses it, including each slot of the multi-picture rows.
     */
    private void loadCoverImage(ImageView imageView, String path) {
        if (saveFlowEnabled){
            imageView.setImageResource(R.drawable.general_default_imagebg3_2);
        }else {
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setImageView(imageView);
            builder.setUrl(path);
            builder.withCenterCrop();
            builder.setPlaceholder(R.drawable.general_default_imagebg3_2);
            builder.setError(R.drawable.general_default_imagebg3_2);
            builder.load();
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it show only after a notify call.
     */
    public List<InfoEntry> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Layout for each view type. It must contain every id that the holder chosen by createHolder
     * for the same type binds, or the binding throws when the holder is built. Left-picture and
     * comment-with-picture rows share one layout, and right-picture rows get their own layout but
     * the same OnePicHolder.
     */
    public int getLayoutId(int viewType) {
        if (viewType == typeOnlyTitle) {
            return R.layout.infolist_item_onlytitle;
        } else if (viewType == typeTime) {
            return R.layout.infolist_item_titletime;
        } else if (viewType == typeSubtext) {
            return R.layout.infolist_item_nopic;
        } else if (viewType == typeOnePic || viewType == typeLeftPic) {
            return R.layout.infolist_item_leftpic;
        } else if (viewType == typeRightPic) {
            return R.layout.infolist_item_rightpic;
        } else if (viewType == typeThreePic) {
            return R.layout.infolist_item_threepic;
        } else if (viewType == typeBigPic) {
            return R.layout.infolist_item_bigpic;
        } else if (viewType == typeOneTwoPic) {
            return R.layout.infolist_item_leftonerighttwo;
        } else if (viewType == typeTwoOnePic) {
            return R.layout.infolist_item_lefttworightone;
        } else if (viewType == typeBigVideo) {
            return R.layout.infolist_item_bigvideo;
        } else if (viewType == typeLeftVideo) {
            return R.layout.infolist_item_leftvideo;
        } else if (viewType == typeTag) {
            return R.layout.infolist_item_tag;
        } else if (viewType == typeVoice) {
            return R.layout.infolist_item_leftpic_audio;
        } else if (viewType == typeColumn) {
            return R.layout.infolist_column_more;
        } else {
            return R.layout.infolist_item_onlytitle;
        }
    }

    /**
     * Maps the listType strings "1" to "14" onto view types. For "4" and "5", a null or empty
     * imageUrl falls back to typeTime: listType "5" with imageUrl "" gives typeTime, while "a.jpg"
     * gives typeRightPic.
     */
    @Override
    public int getItemViewType(int position) {
        InfoEntry entry = items.get(position);
        String pic = entry.getImageUrl();
        String listType = entry.getListType();
        if ("1".equals(listType)) {
            return typeOnlyTitle;
        } else if ("2".equals(listType)) {
            return typeTime;
        } else if ("3".equals(listType)) {
            return typeSubtext;
        } else if ("4".equals(listType)) {
            if (pic != null && !"".equals(pic)) {
                return typeOnePic;
            } else {
                return typeTime;
            }
        } else if ("5".equals(listType)) {
            if (pic != null && !"".equals(pic)) {
                return typeRightPic;
            } else {
                return typeTime;
            }
        } else if ("6".equals(listType)) {
            return typeThreePic;
        } else if ("7".equals(listType)) {
            return typeBigPic;
        } else if ("8".equals(listType)) {
            return typeOneTwoPic;
        } else if ("9".equals(listType)) {
            return typeTwoOnePic;
        } else if ("10".equals(listType)) {//带图评论
            return typeLeftPic;
        } else if ("11".equals(listType)) {//视频
            return typeBigVideo;
        } else if ("12".equals(listType)) {//视频
            return typeLeftVideo;
        } else if ("13".equals(listType)) {
            return typeTag;
        } else if ("14".equals(listType)) {
            return typeVoice;
        } else if (StringUtils.isEmpty(listType)) {//类型为空是栏目
            return typeColumn;
        }
        return typeOnlyTitle;
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself, and the parent is still
     * passed so the layout's own root LayoutParams are kept.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false);
        return createHolder(view, viewType);
    }

    /**
     * Several types share a holder. One-pic, right-pic and left-pic rows use OnePicHolder, and
     * both mixed big-and-small layouts use OneAndTwoPicHolder, so each layout in a group must
     * carry the same view ids.
     */
    public RecyclerView.ViewHolder createHolder(View view, int viewType) {
        if (viewType == typeOnlyTitle) {
            return new OnlyTitleHolder(view);
        } else if (viewType == typeTime) {
            return new TimeHolder(view);
        } else if (viewType == typeSubtext) {
            return new SubtextHolder(view);
        } else if (viewType == typeOnePic || viewType == typeRightPic || viewType == typeLeftPic) {
            return new OnePicHolder(view);
        } else if (viewType == typeThreePic) {
            return new ThreePicHolder(view);
        } else if (viewType == typeBigPic) {
            return new BigPicHolder(view);
        } else if (viewType == typeOneTwoPic || viewType == typeTwoOnePic) {
            return new OneAndTwoPicHolder(view);
        } else if (viewType == typeBigVideo) {
            return new BigVideoHolder(view);
        } else if (viewType == typeLeftVideo) {
            return new LeftVideoHolder(view);
        } else if (viewType == typeTag) {
            return new TagHolder(view);
        } else if (viewType == typeVoice) {
            return new VoiceHolder(view);
        } else if (viewType == typeColumn) {
            return new ColumnTitleHolder(view);
        } else {
            return new OnlyTitleHolder(view);
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type, and every branch gives the
     * holder the entry at the bound position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof OnlyTitleHolder) {
            OnlyTitleHolder itemHolder = (OnlyTitleHolder) holder;
            itemHolder.bind(items.get(position), position);
        } else if (holder instanceof TimeHolder) {
            TimeHolder itemHolder = (TimeHolder) holder;
            itemHolder.bind(items.get(position), position);
        } else if (holder instanceof SubtextHolder) {
            SubtextHolder itemHolder = (SubtextHolder) holder;
            itemHolder.bind(items.get(position), position);
        } else if (holder instanceof OnePicHolder) {
            OnePicHolder itemHolder = (OnePicHolder) holder;
            itemHolder.bind(items.get(position), position);
        } else if (holder instanceof ThreePicHolder) {
            ThreePicHolder itemHolder = (ThreePicHolder) holder;
            itemHolder.bind(items.get(position), position);
        } else if (holder instanceof BigPicHolder) {
            BigPicHolder itemHolder = (BigPicHolder) holder;
            itemHolder.bind(items.get(position), position);
        } else if (holder instanceof OneAndTwoPicHolder) {
            OneAndTwoPicHolder itemHolder = (OneAndTwoPicHolder) holder;
            itemHolder.bind(items.get(position), position);
        } else if (holder instanceof BigVideoHolder) {
            BigVideoHolder itemHolder = (BigVideoHolder) holder;
            itemHolder.bind(items.get(position), position);
        } else if (holder instanceof LeftVideoHolder) {
            LeftVideoHolder itemHolder = (LeftVideoHolder) holder;
            itemHolder.bind(items.get(position), position);
        } else if (holder instanceof TagHolder) {
            TagHolder itemHolder = (TagHolder) holder;
            itemHolder.bind(items.get(position), position);
        } else if (holder instanceof VoiceHolder) {
            VoiceHolder itemHolder = (VoiceHolder) holder;
            itemHolder.bind(items.get(position), position);
        } else if (holder instanceof ColumnTitleHolder) {
            ColumnTitleHolder itemHolder = (ColumnTitleHolder) holder;
            itemHolder.bind(items.get(position), position);
        }

        // The click listener is replaced on every bind and reports the position from this bind.
        // The size check keeps an empty list from being indexed.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null && items.size() > 0)
                itemClickListener.onItemClick(items.get(position), position);
        });
    }

    /**
     * Replaces the whole list and redraws every row. If addItems is used later, the list passed
     * here must accept addAll.
     */
    public void setItems(List<InfoEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and redraws every row, not only the new range.
     */
    public void addItems(List<InfoEntry> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped entry and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(InfoEntry entry, int position);
    }

    public void setColumnListener(OnColumnMoreListener columnListener) {
        this.columnListener = columnListener;
    }

    /**
     * Receives the resource id of the column header whose more link was tapped.
     */
    public interface OnColumnMoreListener {
        void onColumnMore(String cid);
    }




    /**
     * Shows a plain title, with no type icon, time or source.
     */
    class OnlyTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;

        public OnlyTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());
        }
    }

    /**
     * Shows a title with a type icon, an optional source line and a formatted time.
     */
    class TimeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        public TimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoEntry entry, int position) {
            showTitleWithIcon(entry.getInfoType(), entry.getPoiType(), entry.getTitleText(), titleTv);

            // The visibility is set on every bind because holders are reused, so a row may still
            // carry the previous entry's state.
            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(entry.getSource());
            // The time string is a number handed to DateUtils.formatDate as a long, so it must
            // parse with Long.parseLong. An empty time clears the view so that a reused row shows
            // no old value.
            if (!StringUtils.isEmpty(entry.getTime())) {
                String time = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(time);
            } else {
                timeTv.setText("");
            }
        }
    }

    class SubtextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_content)
        TextView contentTv;

        public SubtextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Titles longer than 25 chars are cut to 25 plus an ellipsis, so a 30-char title becomes
         * 26 chars. getTitleText must not be null here, since length() is called on it. The body
         * line shows the subtitle.
         */
        @SuppressLint("SetTextI18n")
        public void bind(InfoEntry entry, int position) {
            String title = entry.getTitleText();
            if (title.length() > 25) {
                title = title.subSequence(0, 25) + "…";
            }
            contentTv.setText(entry.getSubTitle());

            showTitleWithIcon(entry.getInfoType(), entry.getPoiType(), title, titleTv);

            if (!StringUtils.isEmpty(entry.getTime())) {
                String time = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(time);
            } else {
                timeTv.setText("");
            }
        }
    }

    /**
     * Serves three view types: picture on the left, picture on the right, and the
     * comment-with-picture rows of listType "10".
     */
    class OnePicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        public OnePicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoEntry entry, int position) {
            showTitleWithIcon(entry.getInfoType(), entry.getPoiType(), entry.getTitleText(), titleTv);

            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(entry.getSource());
            // For listType "10" the time slot shows the comment count followed by a suffix, for
            // example 12 and then the suffix, and stays empty when the count is 0. Other types
            // show the formatted time.
            if ("10".equals(entry.getListType())) {
                if (entry.getCommentCount() > 0) {
                    timeTv.setText(entry.getCommentCount() + "评");
                } else {
                    timeTv.setText("");
                }
            } else {
                if (!StringUtils.isEmpty(entry.getTime())) {
                    String time = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                    timeTv.setText(time);
                } else {
                    timeTv.setText("");
                }
            }

            // imageUrl may hold several comma-separated URLs, and only the first is used, so
            // "a.jpg,b.jpg" loads a.jpg. A null or empty value becomes "" before loading.
            String imgpath = entry.getImageUrl();
            if (!StringUtils.isEmpty(imgpath)) {
                if (imgpath.contains(",")) {
                    imgpath = imgpath.split(",")[0];
                }
            } else {
                imgpath = "";
            }

            loadCoverImage(mImageView, imgpath);
        }
    }

    /**
     * Shows three equal pictures in a row under the title.
     */
    class ThreePicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.imageView1)
        ImageView mImageView1;
        @BindView(R.id.imageView2)
        ImageView mImageView2;
        @BindView(R.id.imageView3)
        ImageView mImageView3;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        public ThreePicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoEntry entry, int position) {
            showTitleWithIcon(entry.getInfoType(), entry.getPoiType(), entry.getTitleText(), titleTv);

            if (!StringUtils.isEmpty(entry.getTime())) {
                String time = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(time);
            } else {
                timeTv.setText("");
            }
            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(entry.getSource());

            // The three images share the screen width minus 44dp, and each is two thirds as tall
            // as it is wide. On a 1080px screen where dp2px(44) is 132, width is (1080-132)/3 =
            // 316 and height is 2*316/3 = 210. Only the height is applied, because the width stays
            // MATCH_PARENT within each slot.
            int width = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(44.0F)) / 3;
            int height = 2 * width / 3;
            // One params object is set on all three views and replaces whatever params they had.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            mImageView1.setLayoutParams(params);
            mImageView2.setLayoutParams(params);
            mImageView3.setLayoutParams(params);

            String imgpath = entry.getImageUrl();
            String path1 = imgpath, path2 = "", path3 = "";
            // "a,b,c,d" fills the three slots with a, b and c, and "a,b" gives a, b and an empty
            // third. A value without a comma goes whole into the first slot. A value whose split
            // has one part or none, such as "a,", leaves the first slot empty.
            if (!StringUtils.isEmpty(imgpath) && imgpath.contains(",")) {
                String[] imgarr = imgpath.split(",");
                if (imgarr.length == 2) {
                    path1 = imgarr[0];
                    path2 = imgarr[1];
                    path3 = "";
                } else if (imgarr.length > 2) {
                    path1 = imgarr[0];
                    path2 = imgarr[1];
                    path3 = imgarr[2];
                } else {
                    path1 = "";
                }
            }
            loadCoverImage(mImageView1, path1);
            loadCoverImage(mImageView2, path2);
            loadCoverImage(mImageView3, path3);
        }
    }

    /**
     * Shows a full-width picture row whose title has no type icon.
     */
    class BigPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        public BigPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());

            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(entry.getSource());
            if (!StringUtils.isEmpty(entry.getTime())) {
                String time = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(time);
            } else {
                timeTv.setText("");
            }

            String imgpath = entry.getImageUrl();
            if (!StringUtils.isEmpty(imgpath)) {
                if (imgpath.contains(",")) {
                    imgpath = imgpath.split(",")[0];
                }
                // Every "_middle" in the first URL becomes "_big", so "p_middle.jpg" becomes
                // "p_big.jpg". replaceAll takes a regex, but this pattern has no special
                // characters.
                imgpath = imgpath.replaceAll("_middle", "_big");
            } else {
                imgpath = "";
            }

            // The height is half the screen width, for example 540px on a 1080px screen. It edits
            // the existing params in place rather than replacing them.
            mImageView.getLayoutParams().height = ScreenUtils.getScreenWidth() / 2;
            loadThumbnail(mImageView, imgpath);
        }
    }

    /**
     * Shows one large picture beside two stacked small ones.
     */
    class OneAndTwoPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.bigimage)
        ImageView bigImageView;
        @BindView(R.id.small1)
        ImageView smallOneIv;
        @BindView(R.id.small2)
        ImageView smallTwoIv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        public OneAndTwoPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoEntry entry, int position) {
            showTitleWithIcon(entry.getInfoType(), entry.getPoiType(), entry.getTitleText(), titleTv);

            if (!StringUtils.isEmpty(entry.getTime())) {
                String time = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(time);
            } else {
                timeTv.setText("");
            }
            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(entry.getSource());

            // The large picture takes two thirds of the screen width minus 34dp, at 3:2. The small
            // ones are half as wide and share the large height minus a 10dp gap. With 1080px and
            // dp2px giving 102 and 30: width1 = 978*2/3 = 652, height1 = 434, width2 = 326,
            // height2 = (434-30)/2 = 202.
            int width1 = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34.0F)) * 2 / 3;
            int height1 = 2 * width1 / 3;
            int width2 = width1 / 2;
            int height2 = (height1 - DensityUtils.dp2px(10.0F)) / 2;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width1, height1);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width2, height2);
            bigImageView.setLayoutParams(params1);
            smallOneIv.setLayoutParams(params2);
            smallTwoIv.setLayoutParams(params2);

            String imgpath = entry.getImageUrl();
            String path1 = imgpath, path2 = "", path3 = "";
            // Splits the URLs the same way as ThreePicHolder: the large view gets the first URL,
            // and the two small views get the second and third.
            if (!StringUtils.isEmpty(imgpath) && imgpath.contains(",")) {
                String[] imgarr = imgpath.split(",");
                if (imgarr.length == 2) {
                    path1 = imgarr[0];
                    path2 = imgarr[1];
                    path3 = "";
                } else if (imgarr.length > 2) {
                    path1 = imgarr[0];
                    path2 = imgarr[1];
                    path3 = imgarr[2];
                } else {
                    path1 = "";
                }
            }

            loadCoverImage(bigImageView, path1);
            loadCoverImage(smallOneIv, path2);
            loadCoverImage(smallTwoIv, path3);
        }
    }

    /**
     * Shows an inline video player with its cover picture, title, source and time.
     */
    class BigVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.infolist_item_video)
        JzvdStd mVideo;//视频控件

        public BigVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());

            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(entry.getSource());
            if (!StringUtils.isEmpty(entry.getTime())) {
                String time = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(time);
            } else {
                timeTv.setText("");
            }

            String imgpath = entry.getImageUrl();
            if (!StringUtils.isEmpty(imgpath)) {
                if (imgpath.contains(",")) {
                    imgpath = imgpath.split(",")[0];
                }
                imgpath = imgpath.replaceAll("_middle", "_big");
            } else {
                imgpath = "";
            }

            // The player height is half of the screen width minus 24dp, for example (1080-72)/2 =
            // 504px when dp2px(24) is 72.
            mVideo.getLayoutParams().height = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F)) / 2;
            // FULLSCREEN_ORIENTATION is a static field of the player library, so this sets the
            // full-screen orientation for every player, not just this row.
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            // The player gets the entry's url with an empty title in list-window mode. The cover
            // then loads into the player's own thumbImageView, using the first URL rewritten to
            // its _big form above.
            mVideo.setUp(entry.getUrl(), "", Jzvd.SCREEN_WINDOW_LIST);
            mVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadThumbnail(mVideo.thumbImageView, imgpath);
        }
    }

    /**
     * Shows a video entry as text and a cover picture only. No player is set up here, and the
     * first cover URL goes through loadCoverImage.
     */
    class LeftVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;

        public LeftVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());
            sourceTv.setVisibility(StringUtils.isEmpty(entry.getSource()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(entry.getSource());
            if (!StringUtils.isEmpty(entry.getTime())) {
                String time = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(time);
            } else {
                timeTv.setText("");
            }
            String imgpath = entry.getImageUrl();
            if (!StringUtils.isEmpty(imgpath)) {
                if (imgpath.contains(",")) {
                    imgpath = imgpath.split(",")[0];
                }
            } else {
                imgpath = "";
            }

            loadCoverImage(mImageView, imgpath);
        }
    }

    /**
     * Shows a title, time, optional colored tag and picture.
     */
    class TagHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.item_tag)
        TextView tagTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;

        public TagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());
            if (!StringUtils.isEmpty(entry.getTime())) {
                String time = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(time);
            } else {
                timeTv.setText("");
            }
            String tagColor = entry.getTagColor();
            String tagtext = entry.getTagName();
            // The tag is hidden when the name is null or empty. When the tag is shown, tagColor
            // must be a string that Color.parseColor accepts, such as "#FF0000", or it throws
            // IllegalArgumentException.
            if (tagtext == null || tagtext.equals("")) {
                tagTv.setVisibility(View.GONE);
            } else {
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setText(tagtext);
                tagTv.setTextColor(Color.parseColor(tagColor));
            }
            String imgpath = entry.getImageUrl();
            if (!StringUtils.isEmpty(imgpath)) {
                if (imgpath.contains(",")) {
                    imgpath = imgpath.split(",")[0];
                }
            } else {
                imgpath = "";
            }
            loadCoverImage(mImageView, imgpath);
        }
    }

    /**
     * Audio row with a cover picture, duration text and a play button wired to the adapter's
     * shared player.
     */
    class VoiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;
        @BindView(R.id.rl_iv_audio)
        RelativeLayout rl_iv_audio;
        @BindView(R.id.iv_audio)
        ImageView iv_audio;
        @BindView(R.id.audio_longtime)
        TextView longtime;

        public VoiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoEntry entry, int position) {
            titleTv.setText(entry.getTitleText());
            if (!StringUtils.isEmpty(entry.getTime())) {
                String time = DateUtils.formatDate(Long.parseLong(entry.getTime()));
                timeTv.setText(time);
            } else {
                timeTv.setText("");
            }
            String imgpath = entry.getImageUrl();
            if (!StringUtils.isEmpty(imgpath)) {
                if (imgpath.contains(",")) {
                    imgpath = imgpath.split(",")[0];
                }
            } else {
                imgpath = "";
            }
            loadCoverImage(mImageView, imgpath);
            // longtime first shows the entry's audio time, which the running progress timer or the
            // paused branch below may overwrite.
            longtime.setText(entry.getAudioTime());
            // A tap checks the network first, then for a non-empty audio URL, and only then calls
            // playAudio with the position and views from this bind.
            rl_iv_audio.setOnClickListener(v -> {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("当前网络不给力");
                } else {
                    if (!StringUtils.isEmpty(entry.getAudioUrl())) {
                        playAudio(entry.getAudioUrl(), position, iv_audio, longtime);
                    } else {
                        ToastUtils.showShort("音频文件不存在");
                    }
                }
            });
            // mediaPlayer is non-null here, because the flags are only set from a player's
            // prepared listener. stopTimer must run before startProgressTimer, since
            // startProgressTimer does nothing while a task exists, and the old task would keep
            // writing to the previous holder's text. A paused player instead shows a fixed
            // position: 75 of 200 seconds gives 01:15/03:20.
            if (entry.playing) {//正在播放的音频
                if (mediaPlayer.isPlaying()) {
                    iv_audio.setImageResource(R.drawable.audio_state_stop);
                    stopTimer();

                    startProgressTimer(longtime);
                } else {
                    iv_audio.setImageResource(R.drawable.audio_state_initial);
                    longtime.setText(formatTime(playPosition, audioDuration));
                    stopTimer();
                }
            } else {

                // Rows that don't hold the player get the audio_state_playing drawable, which also
                // resets a reused holder's icon.
                iv_audio.setImageResource(R.drawable.audio_state_playing);
            }
        }
    }

    /**
     * Takes one of three paths. With no player yet, it creates and prepares one. A tap on the row
     * that holds the player toggles pause and resume. A tap on another row discards the old player
     * and prepares a new one. Preparation is asynchronous, so playback starts in the prepared
     * listener.
     */
    private void playAudio(String url, int position, ImageView imageView, TextView timeText) {
        Uri audio = Uri.parse(url);
        if (mediaPlayer == null) {//如果为空，重新定义
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(activity, audio);
            } catch (IOException e) {
                e.printStackTrace();
                // Without a source there is nothing to prepare; the next tap makes a new player.
                ToastUtils.showShort("音频播放失败");
                return;
            }
            // The prepared and error callbacks are posted to the creating thread's looper, so
            // listeners attached after prepareAsync in this same call still receive them.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();
                // getDuration is in milliseconds and integer division keeps whole seconds, so
                // 125500 gives 125.
                audioDuration = mediaPlayer.getDuration() / 1000;

                playState = 1;
                playPosition = 0;

                // This path starts the timer directly on this row's text, because it does not
                // rebind any rows.
                startProgressTimer(timeText);

                imageView.setImageResource(R.drawable.audio_state_stop);

                // The bounds check covers a list that shrank while the player was preparing.
                if (position < items.size())
                    items.get(position).playing = true;

            });
            // On error the player is reset, every row's flag is cleared and all rows are rebound.
            // Returning false also lets MediaPlayer call its completion listener, which is not set
            // here.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mediaPlayer.reset();
                playState = 0;
                for (InfoEntry item : items) {
                    item.playing = false;
                }
                playPosition = 0;
                // A tap on the same row then prepares it again.
                playingPosition = -1;
                notifyDataSetChanged();
                ToastUtils.showShort("音频播放失败");
                return false;
            });
        } else {
            if (position == playingPosition) {
                // playState 1 means playing and 2 paused, which resumes with start(). While the
                // player prepares (0) the tap is ignored.
                if (playState == 1) {
                    mediaPlayer.pause();
                    playState = 2;
                    imageView.setImageResource(R.drawable.audio_state_initial);
                    stopTimer();
                } else if (playState == 2) {
                    mediaPlayer.start();
                    playState = 1;
                    imageView.setImageResource(R.drawable.audio_state_stop);
                    startProgressTimer(timeText);
                }
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // Paused, preparing or failed players are released too, with their callbacks.
                mediaPlayer.release();
                // Stopping the timer and setting playState to 0 stops the old row's progress, and
                // a tap on the new row during preparation is ignored.
                stopTimer();
                playState = 0;
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(activity, audio);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("音频播放失败");
                    playingPosition = -1;
                    return;
                }
                mediaPlayer.prepareAsync();
                // Unlike the first path, this clears every flag, marks the new row and rebinds all
                // rows. The new row's VoiceHolder.bind then sees its flag and starts the timer on
                // its own text, and the old row falls back to the idle drawable.
                mediaPlayer.setOnPreparedListener(mp -> {
                    mediaPlayer.start();
                    audioDuration = mediaPlayer.getDuration() / 1000;//总时间

                    playState = 1;
                    for (InfoEntry item : items) {
                        item.playing = false;
                    }

                    if (position < items.size())
                        items.get(position).playing = true;
                    playPosition = 0;
                    notifyDataSetChanged();

                });
                // Recovers the same way as the first error listener, but shows no toast.
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    mediaPlayer.reset();
                    playState = 0;
                    for (InfoEntry item : items) {
                        item.playing = false;
                    }
                    playPosition = 0;
                    playingPosition = -1;
                    notifyDataSetChanged();
                    return  false;
                });
            }
        }
        // Reached after a toggle or a new preparation. An IOException in either creation path
        // returns earlier, so playingPosition is not set to that row.
        playingPosition = position;
    }

    /**
     * Prefixes the title with two spaces and replaces the first one with an image span for
     * infoType 5 to 9. Any other type shows the plain title without the spaces. infoType 7 picks
     * one of two icons depending on whether poiType is "3", and 8 and 9 share one icon.
     */
    private void showTitleWithIcon(String infoType, String poiType, String title, TextView titleTv) {
        SpannableString spannableString = new SpannableString("  " + title);

        Drawable drawable = null;
        if ("5".equals(infoType)) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.info_link_icon);
        } else if ("6".equals(infoType)) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.info_video_icon);
        } else if ("7".equals(infoType)) {
            if ("3".equals(poiType)) {
                drawable = ContextCompat.getDrawable(activity, R.drawable.info_lbsstreet_icon);
            } else {
                drawable = ContextCompat.getDrawable(activity, R.drawable.info_lbsmap_icon);
            }
        } else if ("8".equals(infoType) || "9".equals(infoType)) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.info_topic_icon);
        } else {
            titleTv.setText(title);
        }

        if (drawable != null) {
            // The bounds must be set before the span draws the drawable, and the intrinsic size
            // keeps the icon at its own dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            VerticalImageSpan span = new VerticalImageSpan(drawable, -100);
            // The span covers only character 0, one of the two spaces, which leaves one space
            // between the icon and the title.
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleTv.setText(spannableString);
        }
    }

    /**
     * Section header that shows getResName with a more link.
     */
    class ColumnTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.class_title)
        TextView titleTv;
        @BindView(R.id.class_more)
        TextView moreTv;

        public ColumnTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoEntry entry, int position) {
            titleTv.setText(entry.getResName());
            // Taps are dropped while ClickUtils.isFastClick returns true. Otherwise columnListener
            // receives the entry's resource id, so setColumnListener must be called before a
            // header can be tapped.
            moreTv.setOnClickListener(v -> {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                columnListener.onColumnMore(entry.getResourceId());
            });
        }
    }

    /**
     * Acts only while audio is playing. It sets playState to 2 so the next tap on the same row
     * resumes. The row's flag stays set, so a rebind shows the paused drawable and position.
     */
    public void pauseAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playState = 2;
            stopTimer();
        }
    }




    /**
     * Formats a position and a duration in seconds as mm:ss/mm:ss, zero-padding each part to two
     * digits. Minutes are not capped, so 75 and 3725 give 01:15/62:05.
     */
    final String formatTime(int pos, int duration) {
        String mm = String.valueOf(pos / 60);
        if (mm.length() == 1) {
            mm = "0" + mm;
        }

        String ss = String.valueOf(pos % 60);
        if (ss.length() == 1) {
            ss = "0" + ss;
        }


        String mm1 = String.valueOf(duration / 60);
        if (mm1.length() == 1) {
            mm1 = "0" + mm1;
        }

        String ss1 = String.valueOf(duration % 60);
        if (ss1.length() == 1) {
            ss1 = "0" + ss1;
        }

        return mm + ":" + ss + "/" + mm1 + ":" + ss1;
    }

    /**
     * Creates the Timer lazily and schedules one CountdownTask that runs at once and then every
     * second. While a task exists, further calls do nothing, so a caller that wants a new TextView
     * must call stopTimer first.
     */
    public void startProgressTimer(TextView longtime) {
        if (progressTimer == null) {
            progressTimer = new Timer();
        }

        if (progressTask == null) {
            progressTask = new CountdownTask(this,longtime);
            progressTimer.schedule(progressTask, 0, 1000);
        }
    }

    /**
     * Cancels and drops both, so the next startProgressTimer builds a fresh Timer, and does
     * nothing when neither exists.
     */
    final void stopTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }
}
