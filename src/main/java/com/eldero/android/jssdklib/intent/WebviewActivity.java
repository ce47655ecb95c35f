/*
 * Cordova-hosted page screen with its own top bar, progress bar and error overlay. Callers launch
 * it through start, startWithZoom or startFull, which pack the URL, title, back behaviour, bar
 * visibility, share data and zoom flag into intent extras. onCreate sets the user-agent suffix and
 * the layout, then Cordova's init calls makeWebView and createViews, after which initViews reads
 * the extras, loads the page and wires the bar buttons. PageWebViewClient keeps hasError and
 * failedUrl current, so the overlay and the refresh button reflect the last load.
 */
package com.eldero.android.jssdklib.intent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.jssdklib.R;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class WebviewActivity extends CordovaActivity {
    /**
     * goBackFlag "1" makes the back button close the screen, and topType "1" hides the top bar.
     * The fields hold empty strings until initViews runs, then become null for any extra the
     * intent lacks.
     */
    private String url = "", title = "", goBackFlag = "", topType = "";
    private boolean hasShare = false;
    private String shareTitle = "", shareText = "", shareUrl = "", imagePath = "", imageUrl = "";
    private ImageView closeView;
    private TextView titleView;
    private SystemWebView webView;
    private ProgressBar progressBar;
    /**
     * URL of the last load that reported an error. It is cleared when a new page starts and
     * retried by the refresh button.
     */
    private String failedUrl;
    private RelativeLayout errorLayout;
    private boolean supportZoom = false;
    /**
     * Set by onReceivedError and read in onPageFinished to show or hide the error overlay.
     */
    private boolean hasError=false;

    /**
     * Plain launch with no share data and zoom off.
     */
    public static void start(Activity context, String url, String title, String goBackFlag, String topType) {
        startFull( context, url, title, goBackFlag, topType,false, "", "", "", "", "",false);
    }
    public static void startWithZoom(Activity context, String url, String title, String goBackFlag, String topType, boolean supportZoom) {
        startFull( context, url, title, goBackFlag, topType,false, "", "", "", "", "",supportZoom);
    }

    /**
     * The extra keys here must match the keys read in initViews character for character, or the
     * values arrive as null or false.
     */
    public static void startFull(Activity context, String url, String title, String goBackFlag, String topType,
                                 boolean hasShare, String shareTitle, String shareText, String shareUrl, String imagePath, String imageUrl,boolean supportZoom) {
        Intent intent = new Intent();
        intent.setClass(context, WebviewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        intent.putExtra("ISGOBACK", goBackFlag);
        intent.putExtra("TOP_TYOE", topType);
        intent.putExtra("HAS_SHARE", hasShare);
        intent.putExtra("SHARE_TITLE", shareTitle);
        intent.putExtra("SHARE_TEXT", shareText);
        intent.putExtra("SHARE_URL", shareUrl);
        intent.putExtra("IMAGE_PATH", imagePath);
        intent.putExtra("IMAGE_URL", imageUrl);
        intent.putExtra("SUPPOET_ZOOM",supportZoom);
        context.startActivity(intent);
    }

    public int getLayoutId() {
        return R.layout.jssdk_webview;
    }

    /**
     * Runs after super.init(), so webView already exists when the zoom settings are applied.
     */
    public void initViews() {
        Intent intent = getIntent();
        if (null != intent) {
            url = intent.getStringExtra("URL");
            title = intent.getStringExtra("TITLE");
            goBackFlag = intent.getStringExtra("ISGOBACK");
            topType = intent.getStringExtra("TOP_TYOE");
            hasShare = intent.getBooleanExtra("HAS_SHARE", false);
            shareTitle = intent.getStringExtra("SHARE_TITLE");
            shareText = intent.getStringExtra("SHARE_TEXT");
            shareUrl = intent.getStringExtra("SHARE_URL");
            imagePath = intent.getStringExtra("IMAGE_PATH");
            imageUrl = intent.getStringExtra("IMAGE_URL");
            supportZoom = intent.getBooleanExtra("SUPPOET_ZOOM",false);
        }
        if (supportZoom){
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
        }

        // The start URL is also saved under webviewurl in SpHelper.
        loadUrl(url);
        SpHelper.getInstance().put("webviewurl", url);

        progressBar = findViewById(R.id.progressBar);
        errorLayout = findViewById(R.id.error_rl);
        // The error view is inflated against errorLayout without attaching, then added, so it
        // takes errorLayout's layout params.
        View errorView = LayoutInflater.from(this).inflate(R.layout.jssdk_webview_errorview,errorLayout,false);
        errorLayout.addView(errorView);

        //判断是否展示顶部栏
        RelativeLayout topRl = findViewById(R.id.top_rl);
        topRl.setVisibility("1".equals(topType) ? View.GONE : View.VISIBLE);
        closeView = findViewById(R.id.top_close_iv);
        titleView = findViewById(R.id.webview_title);
        titleView.setText(title);
        ImageView shareView = findViewById(R.id.top_share_iv);

        closeView.setOnClickListener(v->finish());

        // Refresh clears the error flag and retries the failed URL when one is recorded; otherwise
        // it reloads the current page.
        findViewById(R.id.top_refresh_iv).setOnClickListener(v -> {
            hasError = false;
            if (null != failedUrl && !"".equals(failedUrl)) {
                webView.loadUrl(failedUrl);
            } else {
                webView.reload();
            }
        });

        findViewById(R.id.top_back_iv).setOnClickListener(v -> {
            // Back closes the screen when goBackFlag is "1" or there is no history; otherwise it
            // goes back one page.
            if ("1".equals(goBackFlag) || !webView.canGoBack()) {
                finish();
            } else {
                webView.goBack();
            }
        });

        // The share icon is made visible and clickable only when HAS_SHARE was true.
        if (hasShare) {
            shareView.setVisibility(View.VISIBLE);
            shareView.setOnClickListener(v -> share());
        }
    }

    @Override
    protected void createViews() {
        // Unlike Cordova's default view setup, this adds no view to the screen, because appView
        // wraps the SystemWebView already in the layout. It focuses that view and installs this
        // screen's page client, progress client and download listener.
        appView.getView().requestFocusFromTouch();
        webView.setWebViewClient(new PageWebViewClient((SystemWebViewEngine) appView.getEngine()));
        webView.setWebChromeClient(new ProgressChromeClient((SystemWebViewEngine) appView.getEngine()));
        webView.setDownloadListener(new FileDownloadListener(this));
    }

    @Override
    protected CordovaWebView makeWebView() {
        // Wraps the SystemWebView from the inflated layout, so setContentView must run before
        // init. On API 21 and later, mixed content is allowed in compatibility mode.
        webView = findViewById(R.id.cordova_webview);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user-agent preference is set before init so the engine applies it when configuring
        // the web view.
        preferences.set("AppendUserAgent", "sampleapp_jssdk_1.4.2");
        setContentView(getLayoutId());
        ActivityHelper.setup(this);
        super.init();
        int color = ContextCompat.getColor(this,R.color.jssdk_layout_top);
        // The status bar takes the top bar colour, and the last argument is true only when that
        // colour is white.
        StatusBarUtils.setStatusBarColor(this,color,color==Color.WHITE);
        initViews();
    }

    private void share() {
    }

    private class PageWebViewClient extends SystemWebViewClient {
        PageWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The overlay follows the error flag gathered since onPageStarted. The close icon
            // shows only when there is history, and the page's own title fills the bar when no
            // title was passed.
            super.onPageFinished(view, url);
            if(hasError){
                errorLayout.setVisibility(View.VISIBLE);
            }else {
                errorLayout.setVisibility(View.GONE);
            }
            if (null == view) {
                return;
            }

            closeView.setVisibility(view.canGoBack() ? View.VISIBLE : View.INVISIBLE);

            if (TextUtils.isEmpty(title)) {
                titleView.setText(view.getTitle());
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load clears the error state, so the overlay goes away after a retry that
            // loads cleanly.
            hasError = false;
            failedUrl = null;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            failedUrl = failingUrl;
            hasError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs containing this scheme are parsed as intent URIs and handed to another app with
            // component and selector cleared. Failures are only logged, and loading in the page is
            // cancelled either way.
            if (url.contains("alipays:")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("www.success.com")) {
                ToastUtils.show("成功，请登录！");
                finish();
            } else if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt") || url.endsWith(".pdf") ||
                    url.endsWith(".xlsx") || url.endsWith(".docx") || url.endsWith(".pptx") || url.endsWith(".rar") || url.endsWith(".zip")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebviewActivity.this);
                builder.setTitle("是否下载此附件？");
                builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browse);
                });
                builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                builder.show();
                return true;
            } else if (url.endsWith("/back")) {
                finish();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private class ProgressChromeClient extends SystemWebChromeClient {
        public ProgressChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 hides the bar; any lower value shows it at that percentage, e.g. 40
            // sets the bar to 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
