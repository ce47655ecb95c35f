package com.eldero.android.product.component.article;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eldero.android.product.R;

class ArticleWebViewClient extends WebViewClient {

    final ArticleFragment fragment;

    ArticleWebViewClient(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Runs after every load, so HTML loaded by showArticle gets the current fontSize and
        // lineHeight through the page's doZoom function.
        this.fragment.webView.loadUrl("javascript:doZoom('" + this.fragment.fontSize + "', '" + this.fragment.lineHeight + "')");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("js://")) {
            Uri uri = Uri.parse(url);
            PhotoBrowseHelper helper = new PhotoBrowseHelper(this.fragment.getActivity());
            helper.openPhotoBrowse(uri.getQueryParameter("arg1"),
                    uri.getQueryParameter("arg2"),
                    uri.getQueryParameter("arg3"));
        } else if (url.endsWith(".xls") || url.endsWith(".doc") ||
                url.endsWith(".ppt") || url.endsWith(".pdf") ||
                url.endsWith(".xlsx") || url.endsWith(".docx") ||
                url.endsWith(".pptx") || url.endsWith(".rar") ||
                url.endsWith(".zip")) {
            // The file types are matched case-sensitively at the very end of the URL, so "a.PDF"
            // or "a.pdf?x=1" fall through to the last branch and open without asking.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
            builder.setTitle(R.string.article_is_download);
            builder.setPositiveButton(R.string.sure, (dialog, which) -> {
                dialog.dismiss();
                Uri fileUri = Uri.parse(url);
                Intent fileIntent = new Intent(Intent.ACTION_VIEW, fileUri);
                try {
                    this.fragment.startActivity(fileIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            });
            builder.setNegativeButton(R.string.cancle, (dialog, which) -> dialog.dismiss());
            builder.show();
            return true;
        } else if (url.endsWith("jpg") || url.endsWith("png")) {
            return true;
        } else {
            // Every other URL opens in an outside app, if one takes it. Since every branch returns
            // true, the WebView itself never navigates.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                this.fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
