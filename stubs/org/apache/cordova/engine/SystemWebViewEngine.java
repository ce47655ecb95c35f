// Stand-in for Apache Cordova's engine.SystemWebViewEngine: drives a SystemWebView, exposes the
// JsBridge to its pages and delivers plugin results to them.
package org.apache.cordova.engine;

import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.JsBridge;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.json.JSONObject;

public class SystemWebViewEngine {
    /**
     * The page side of the bridge: cordova.exec(success, fail, service, action, args) calls
     * cordovaNative.exec; cordova.nativeResult(callbackId, ok, message) calls success or fail once.
     */
    static final String PAGE_BRIDGE = "(function(){if(window.cordova&&window.cordova.nativeResult)return;"
            + "var n=0,cbs={};window.cordova={"
            + "exec:function(ok,fail,service,action,args){var id=service+(++n);cbs[id]={ok:ok,fail:fail};"
            + JsBridge.NAME + ".exec(service,action,id,JSON.stringify(args||[]));},"
            + "nativeResult:function(id,success,msg){var c=cbs[id];if(!c)return;delete cbs[id];"
            + "var f=success?c.ok:c.fail;if(f)f(msg);}};"
            + "document.dispatchEvent(new Event('deviceready'));})();";

    private final SystemWebView webView;

    public SystemWebViewEngine(SystemWebView webView) {
        this.webView = webView;
        webView.setWebViewClient(new SystemWebViewClient(this));
        webView.setWebChromeClient(new SystemWebChromeClient(this));
    }

    /** Called by CordovaWebViewImpl.init. */
    public void init(CordovaWebView cordovaWebView, CordovaInterface cordova, PluginManager pluginManager,
                     CordovaPreferences preferences) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        String append = preferences.getString("AppendUserAgent", null);
        if (append != null) {
            settings.setUserAgentString(settings.getUserAgentString() + " " + append);
        }
        webView.addJavascriptInterface(new JsBridge(cordova, cordovaWebView, pluginManager), JsBridge.NAME);
    }

    public View getView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Cordova's engine injects no script; pages load cordova.js themselves. This stub evaluates
     * its own small bridge in each finished page.
     */
    void addPageBridge() {
        webView.evaluateJavascript(PAGE_BRIDGE, null);
    }

    /**
     * Cordova's engine has no such method: results go through its native-to-JS message queue, not
     * one evaluated call each.
     */
    public void sendPluginResult(PluginResult result, String callbackId) {
        String js = "window.cordova&&cordova.nativeResult(" + JSONObject.quote(callbackId) + ","
                + (result.getStatus() == PluginResult.Status.OK) + "," + result.getMessage() + ")";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.post(() -> webView.evaluateJavascript(js, null));
        }
    }

    public void destroy() {
        webView.removeJavascriptInterface(JsBridge.NAME);
        webView.destroy();
    }
}
