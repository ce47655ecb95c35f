/*
 * Shows one article in a WebView created in code, with a video player above it when the info type
 * is "6". initData reads the arguments, shows the loading view, sets up the bottom bar and font
 * choice, then builds the WebView and the optional player; loadData asks the presenter for collect
 * state, comment count and the article, and the presenter answers through the ArticleView methods.
 * showArticle needs the WebView from initWebView, since it loads the HTML into it. The saved font
 * position ("font_pos") sets fontSize and lineHeight, which the page's doZoom script applies after
 * each load and after the font dialog is confirmed. File choosers opened by the page are completed
 * in onActivityResult.
 */
package com.eldero.android.product.component.article;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.JzvdStd;
import cn.jzvd.Jzvd;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.DownloadRequest;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.utils.AppUtils;
import com.eldero.android.complat.utils.FileUtils;
import com.eldero.android.complat.utils.ImageUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.product.R;
import com.eldero.android.product.component.comment.CommentActivity;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.config.AppConfig;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class ArticleFragment extends BaseFragment<ArticlePresenter> implements ArticleView, View.OnClickListener {

    @BindView(R.id.content_back)
    ImageView backBtn;
    @BindView(R.id.content_comment)
    TextView commentBtn;
    @BindView(R.id.font_set)
    ImageView setFontBtn;
    @BindView(R.id.content_collect)
    ImageView collectBtn;
    @BindView(R.id.content_share)
    ImageView shareBtn;
    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;
    @BindView(R.id.iscommentr1)
    RelativeLayout commentR1;
    @BindView(R.id.general_status_view)
    JmStatusView mJmStatusView;
    @BindView(R.id.webview_linearlayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.video_viewstub)
    ViewStub videoVs;
    /**
     * Stays null unless initVideo ran; every player call in this class checks for null first.
     */
    private JzvdStd videoPlayer;

    /**
     * Package-visible so ArticleWebViewClient can call loadUrl on it after a page finishes.
     */
    WebView webView;
    /**
     * Replaced by the presenter's ArticleInfo in showArticle.
     */
    private ArticleInfo share = new ArticleInfo();
    private InfoEntry entity;
    private String from;
    /**
     * Mirrors the collect button's icon; set by the presenter through setCollected and flipped
     * locally in onClick.
     */
    private boolean collected;
    /**
     * Directory for share images, set by saveDefaultShareImage, which runs first in initData;
     * downloadShareImage saves into it.
     */
    private String shareImgDir;
    private String infoType;
    private String videoUrl;
    private String videoImg;

    /**
     * Set by ArticleWebChromeClient when the page opens a file chooser and cleared once
     * onActivityResult delivers request 100.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Pending pre-Lollipop file callback, answered in onActivityResult for request code 200.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * fontSize and lineHeight are package-visible because ArticleWebViewClient passes them to
     * doZoom; initViewState fills them from the saved position.
     */
    String fontSize = "";
    String lineHeight = "";
    /**
     * Saved font position: 0 large, 1 default, 2 small. tempFontPos holds the dialog's choice
     * until it is confirmed.
     */
    private int fontPos;
    private int tempFontPos;

    /**
     * The bundle keys match the ones read back in initData; null values are stored as null and
     * later become "" there.
     */
    public static ArticleFragment newInstance(InfoEntry entity, String infoType, String videoUrl, String videoImg, String from) {
        Bundle b = new Bundle();
        b.putParcelable("INFO_ENTITY", entity);
        b.putString("INFO_TYPE", infoType);
        b.putString("VIDEO_URL", videoUrl);
        b.putString("VIDEO_IMG", videoImg);
        b.putString("FROM", from);
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Detaches the WebView from its container before destroying it. Runs from onDestroy.
     */
    private void releaseWebView() {
        if (webView != null) {
            if (mLinearLayout != null) {
                mLinearLayout.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    private void initViewState() {
        // Requires entity to be non-null. The comment bar appears only when AppConfig.showComment is
        // on and the entry allows comments (value 1).
        if (AppConfig.showComment && entity.getIsComment() == 1) {
            commentR1.setVisibility(View.VISIBLE);
        } else {
            commentR1.setVisibility(View.GONE);
        }
        if (AppConfig.showShare) {
            shareBtn.setVisibility(View.VISIBLE);
        } else {
            shareBtn.setVisibility(View.GONE);
        }
        // With nothing saved the default is 1, the normal size; a stored value outside 0 to 2
        // matches no case and leaves fontSize and lineHeight as they were.
        fontPos = SpHelper.getInstance().getInt("font_pos", 1);
        switch (fontPos) {
            case 0:
                fontSize = AppConfig.bodyFontSizeLarge;
                lineHeight = AppConfig.bodyLineHeightLarge;
                break;
            case 1:
                fontSize = AppConfig.bodyFontSize;
                lineHeight = AppConfig.bodyLineHeight;
                break;
            case 2:
                fontSize = AppConfig.bodyFontSizeSmall;
                lineHeight = AppConfig.bodyLineHeightSmall;
                break;
        }
        // All five buttons share onClick, which branches on the view id.
        backBtn.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
        setFontBtn.setOnClickListener(this);
        collectBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
    }

    private void initVideo() {
        // A ViewStub can be inflated only once, so this must run at most once per view.
        videoPlayer = (JzvdStd) videoVs.inflate();
        // Hidden until showArticle shows it; showEmpty hides it again.
        videoPlayer.setVisibility(View.GONE);
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        videoPlayer.setUp(videoUrl,
                "", Jzvd.SCREEN_WINDOW_NORMAL);
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setImageView(videoPlayer.thumbImageView);
        // Loads the full-size cover instead of the middle one, e.g. ".../a_middle.jpg" becomes
        // ".../a_source.jpg".
        builder.setUrl(videoImg.replace("_middle", "_source"));
        builder.load();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Built with the application context and added to mLinearLayout; releaseWebView removes it
        // before destroying it.
        webView = new WebView(AppUtils.getApp());
        mLinearLayout.addView(webView);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Transparent, so the fragment background shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(false); // 不显示滚动线(垂直)
        webView.setLongClickable(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true); // 开启DOM
        webSettings.setLoadsImagesAutomatically(true);
        // LOAD_NO_CACHE makes each load fetch from the network rather than the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Both clients hold this fragment so they can reach its callback and font fields.
        webView.setWebChromeClient(new ArticleWebChromeClient(this));
        webView.setWebViewClient(new ArticleWebViewClient(this));
    }


    private void saveDefaultShareImage() {
        try {
            // default.png is written from the app logo only when it is not there yet; any failure
            // is printed and does not stop initData.
            shareImgDir = FileUtils.getExternalDir(Environment.DIRECTORY_PICTURES) + "/share/";
            if (!FileUtils.isFileExists(shareImgDir + "default.png")) {
                ImageUtils.save(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo),
                        shareImgDir + "default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadShareImage() {
        if (entity.getImageUrl() != null && !"".equals(entity.getImageUrl())) {
            // imageUrl is a comma-separated list and only the first entry is downloaded, e.g.
            // "a.jpg,b.jpg" saves a.jpg as <titleId>.png. No request is made when that file
            // already exists.
            String[] imgarray = entity.getImageUrl().split(",");
            if (FileUtils.isFileExists(shareImgDir + entity.getTitleId() + ".png")) {
                return;
            }
            DownloadRequest request = HttpUtils.download(imgarray[0]);
            request.setSavePath(shareImgDir);
            request.setFileName(entity.getTitleId() + ".png");
            // The download is tied to this fragment's lifecycle and ends at DESTROY.
            request.requestWithLifecycle(this, FragmentEvent.DESTROY, new ShareImageCallback(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // releaseAllVideos stops playback globally, so a paused screen does not keep playing.
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseWebView runs after super.onDestroy.
        releaseWebView();
        if (videoPlayer != null) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void showEmpty() {
        mJmStatusView.showEmpty(R.layout.general_nodata_view, JmStatusView.DEFAULT_LAYOUT_PARAMS);
        if (videoPlayer != null) {
            videoPlayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On Lollipop and newer only request 100 is handled; parseResult turns the chooser result
        // into a Uri array (null when cancelled), and clearing the field lets the next chooser
        // start fresh.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100) {
                if (this.uploadMessageAboveL == null) {
                    return;
                }
                this.uploadMessageAboveL.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                this.uploadMessageAboveL = null;
            }
        } else {
            if (requestCode == 200) {
                if (null == this.uploadMessage) {
                    return;
                }
                // Passes null when the chooser was cancelled or returned no data, so the page's
                // file input stays empty.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                this.uploadMessage.onReceiveValue(result);
                this.uploadMessage = null;
            } else {
                Toast.makeText(getActivity(), "Failed to Upload Image",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showArticle(ArticleInfo info, String html) {
        share = info;
        // Swaps the loading view for the content and enables the bar buttons now that share and
        // collect data exist.
        mJmStatusView.showContent();
        setFontBtn.setEnabled(true);
        collectBtn.setEnabled(true);
        shareBtn.setEnabled(true);
        commentBtn.setEnabled(true);
        if (videoPlayer != null) {
            videoPlayer.setVisibility(View.VISIBLE);
        }
        // The HTML is loaded with an empty base URL; ArticleWebViewClient.onPageFinished then
        // applies the current font through doZoom.
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setCollected(boolean collected) {
        this.collected = collected;
        // Only the icon changes here; no toast, unlike a tap on the button.
        if (collected) {
            collectBtn.setImageResource(R.drawable.article_collectbtn_press);
        } else {
            collectBtn.setImageResource(R.drawable.article_collectbtn);
        }
    }

    @Override
    public void createPresenter() {
        presenter = new ArticlePresenter();
    }

    @Override
    public void setCommentNum(String num) {
        commentNumTxt.setText(num);
        // The count view is made visible only once a number arrives.
        commentNumTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.article_fragment;
    }


    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick reports as too quick are ignored, so a double tap does
        // not toggle collect twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.content_back) {
            // Goes through ArticleActivity.onBackPressed so its video and push handling apply to
            // the on-screen back button too.
            if (getActivity() instanceof ArticleActivity) {
                getActivity().onBackPressed();
            }
        } else if (id == R.id.content_collect) {
            int resid;
            // The flag, icon and toast change at once, without waiting for the presenter's save or
            // remove to finish.
            if (collected) {
                presenter.removeCollect(entity.getTitleId());
                collected = false;
                collectBtn.setImageResource(R.drawable.article_collectbtn);
                resid = R.string.favorite_cancle;
            } else {
                presenter.saveCollect(entity);
                collected = true;
                collectBtn.setImageResource(R.drawable.article_collectbtn_press);
                resid = R.string.favorite_success;
            }
            ToastUtils.showShort(resid);
        } else if (id == R.id.font_set) {
            // Snapshot taken so a cancelled dialog keeps the saved position and font.
            tempFontPos = fontPos;
            String savedSize = fontSize;
            String savedLineHeight = lineHeight;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Picking an item changes fontSize/lineHeight right away; cancelling (the button or the
            // back key) puts them back.
            // Only confirming saves the position and resizes the page.
            builder.setSingleChoiceItems(R.array.article_fontsize, fontPos, (dialog, which) -> {
                tempFontPos = which;
                switch (which) {
                    case 0:
                        fontSize = AppConfig.bodyFontSizeLarge;
                        lineHeight = AppConfig.bodyLineHeightLarge;
                        break;
                    case 1:
                        fontSize = AppConfig.bodyFontSize;
                        lineHeight = AppConfig.bodyLineHeight;
                        break;
                    case 2:
                        fontSize = AppConfig.bodyFontSizeSmall;
                        lineHeight = AppConfig.bodyLineHeightSmall;
                        break;
                }
            });
            // Confirming saves the choice and resizes the page, e.g. picking item 2 stores 2 under
            // "font_pos" and calls doZoom with the small size and line height.
            builder.setPositiveButton(R.string.sure, (dialog, which) -> {
                fontPos = tempFontPos;
                SpHelper.getInstance().put("font_pos", fontPos);
                //修改字体大小方法
                webView.loadUrl("javascript:doZoom('" + fontSize + "', '" + lineHeight + "')");
                dialog.dismiss();
            });
            // cancel() rather than dismiss() so the OnCancelListener runs and restores the saved
            // size, the same as the back key.
            builder.setNegativeButton(R.string.cancle, (dialog, which) -> dialog.cancel());
            builder.setOnCancelListener(dialog -> {
                fontSize = savedSize;
                lineHeight = savedLineHeight;
            });
            builder.show();
        } else if (id == R.id.content_comment) {
            // Uses the same titleId and resourceId that loadData passes to loadCommentNum.
            CommentActivity.start(getActivity(), entity.getTitleId(), entity.getResourceId(), "1");

        } else if (id == R.id.content_share) {
            // Only the share image download happens here; the title and URL are read but their
            // values are not used.
            downloadShareImage();
            share.getTitle();
            share.getUrl();
        }
    }


    @Override
    protected void loadData() {
        // Without an entry no request is made and the screen stays on the loading view.
        if (entity != null) {
            presenter.refreshCollectState(entity.getTitleId());
            presenter.loadCommentNum(entity.getTitleId(), entity.getResourceId(), 1);
            presenter.loadArticle(entity);
        }
    }

    @Override
    protected void initData() {
        saveDefaultShareImage();
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getString("FROM");
            entity = bundle.getParcelable("INFO_ENTITY");
            // getString with a default returns "" when the key is missing or maps to null, so an
            // article started through ArticleActivity.start gets infoType "".
            infoType = bundle.getString("INFO_TYPE", "");
            videoUrl = bundle.getString("VIDEO_URL", "");
            videoImg = bundle.getString("VIDEO_IMG", "");
        }
        // The loading view stays until showArticle or showEmpty replaces it.
        mJmStatusView.showLoading();
        initViewState();
        initWebView();
        // Only info type "6" gets a video player; any other value shows the article alone.
        if (infoType != null && "6".equals(infoType)) {
            initVideo();
        }
    }

}
