/*
 * Hosts a Cordova web view inside a fragment. newInstance stores the URL, title, back flag and
 * top-bar type as arguments. onCreateView then wires the engine, the progress bar, the plugin
 * interface and the top bar before loading the URL. Because launch() starts activities from this
 * fragment, their results return to the fragment's onActivityResult and are forwarded to the
 * Cordova interface. The Cordova view is destroyed together with the fragment's view.
 */
package com.eldero.android.jssdklib.intent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldero.android.jssdklib.R;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * The fragment form of WebviewActivity: a page with the JS SDK's plugins inside a tab.
 */
public class WebviewFragment extends Fragment {
    /**
     * Set in onCreateView and used again in onDestroyView, so it only refers to a live view
     * between those two calls.
     */
    private CordovaWebView appView;
    private CordovaInterfaceImpl cordovaInterface;

    public static WebviewFragment newInstance(String url, String title, String goBackFlag, String topType) {
        WebviewFragment fragment = new WebviewFragment();
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putString("TITLE", title);
        args.putString("ISGOBACK", goBackFlag);
        args.putString("TOP_TYOE", topType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.jssdk_webview, container, false);
        // Missing arguments become an empty Bundle, so each lookup below returns null or its given
        // default instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String goBackFlag = args.getString("ISGOBACK", "");

        SystemWebView webView = root.findViewById(R.id.cordova_webview);
        SystemWebViewEngine engine = new SystemWebViewEngine(webView);
        ProgressBar progressBar = root.findViewById(R.id.progressBar);
        // Subclasses Cordova's own chrome client and calls super, so its behavior is kept. The bar
        // is hidden at exactly 100 and shown for any lower value, including the start of a reload.
        webView.setWebChromeClient(new SystemWebChromeClient(engine) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // Plugin intents are started from this fragment rather than from the activity. Without
        // this, the results would not reach this fragment's onActivityResult.
        cordovaInterface = new CordovaInterfaceImpl(getActivity()) {
            @Override
            protected void launch(Intent intent, int requestCode) {
                WebviewFragment.this.startActivityForResult(intent, requestCode);
            }
        };
        CordovaPreferences preferences = new CordovaPreferences();
        preferences.set("AppendUserAgent", "sampleapp_jssdk_1.4.2");
        appView = new CordovaWebViewImpl(engine);
        appView.init(cordovaInterface, preferences);

        // The top bar is hidden only when TOP_TYOE is exactly "1"; null or any other value shows
        // it.
        root.findViewById(R.id.top_rl).setVisibility("1".equals(args.getString("TOP_TYOE")) ? View.GONE : View.VISIBLE);
        ((TextView) root.findViewById(R.id.webview_title)).setText(args.getString("TITLE"));
        root.findViewById(R.id.top_back_iv).setOnClickListener(v -> {
            // When ISGOBACK is "1", or the page has no history, the back button does nothing; it
            // never closes the fragment.
            if (!"1".equals(goBackFlag) && webView.canGoBack()) {
                webView.goBack();
            }
        });
        root.findViewById(R.id.top_refresh_iv).setOnClickListener(v -> webView.reload());

        appView.loadUrl(args.getString("URL"));
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base handling, so the Cordova interface can pass the result to the
        // plugin that started the intent.
        cordovaInterface.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // handleDestroy runs before super, while the fragment still holds its view.
        appView.handleDestroy();
        super.onDestroyView();
    }
}
