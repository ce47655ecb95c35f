/*
 * Answers a page's file-input request on Lollipop and newer by opening the chooser that the
 * WebView describes and storing the WebView's callback in ArticleFragment.uploadMessageAboveL. The
 * fragment's onActivityResult then hands the result to that callback for request code 100. A
 * failed launch clears the callback and shows a toast.
 */
package com.eldero.android.product.component.article;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class ArticleWebChromeClient extends WebChromeClient {

    final ArticleFragment fragment;

    ArticleWebChromeClient(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Any earlier callback still waiting is answered with null first, so it is ended before
        // the new one replaces it.
        if (this.fragment.uploadMessageAboveL != null) {
            this.fragment.uploadMessageAboveL.onReceiveValue(null);
            this.fragment.uploadMessageAboveL = null;
        }
        //完成文件选择回调
        this.fragment.uploadMessageAboveL = filePathCallback;
        Intent contentSelectionIntent = fileChooserParams.createIntent();
        try {
            //将文件选择结果返回 WebView
            this.fragment.startActivityForResult(contentSelectionIntent, 100);
            // Returning true tells the WebView the callback will be answered later.
            return true;
        } catch (Exception e) {
            // Cleared so onActivityResult never answers a callback this method has given up on.
            this.fragment.uploadMessageAboveL = null;
            Toast.makeText(this.fragment.getActivity(), "打开文件失败", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

}
