// Stand-in for Apache Cordova's JavaScript-to-native bridge: the object the page reaches as
// window.cordovaNative. Plugin calls are refused while CordovaWebViewImpl.isvalid is false.
package org.apache.cordova;

import android.webkit.JavascriptInterface;

public class JsBridge {
    /** Name of this object in the page. */
    public static final String NAME = "cordovaNative";

    private final CordovaInterface cordova;
    private final CordovaWebView webView;
    private final PluginManager pluginManager;

    public JsBridge(CordovaInterface cordova, CordovaWebView webView, PluginManager pluginManager) {
        this.cordova = cordova;
        this.webView = webView;
        this.pluginManager = pluginManager;
    }

    /** Called by the page; plugins run on the UI thread. */
    @JavascriptInterface
    public void exec(String service, String action, String callbackId, String argsJson) {
        cordova.getActivity().runOnUiThread(() -> {
            if (!CordovaWebViewImpl.isvalid) {
                new CallbackContext(callbackId, webView).error("jssdk is not valid");
                return;
            }
            pluginManager.exec(service, action, callbackId, argsJson);
        });
    }
}
