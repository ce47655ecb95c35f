// Stand-in for Apache Cordova's CordovaWebView: a web view screen's page, its engine and its plugins.
package org.apache.cordova;

import android.view.View;

import org.apache.cordova.engine.SystemWebViewEngine;

public interface CordovaWebView {
    /** Reads the plugins from res/xml/config.xml and opens the page's bridge to them. */
    void init(CordovaInterface cordova, CordovaPreferences preferences);

    View getView();

    SystemWebViewEngine getEngine();

    void loadUrl(String url);

    void sendPluginResult(PluginResult result, String callbackId);

    /** Tells the plugins that the screen is gone. */
    void handleDestroy();
}
