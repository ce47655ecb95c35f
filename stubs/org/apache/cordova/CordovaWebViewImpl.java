// Stand-in for the modified Apache Cordova CordovaWebViewImpl this app was built on; it holds that
// fork's static isvalid flag: plugin calls from pages are refused while it is false (see JsBridge).
package org.apache.cordova;

import android.view.View;

import org.apache.cordova.engine.SystemWebViewEngine;

public class CordovaWebViewImpl implements CordovaWebView {
    /** Whether the JS SDK is valid; set by the SDK's initialisation / registration. */
    public static volatile boolean isvalid = false;

    private final SystemWebViewEngine engine;
    private PluginManager pluginManager;

    public CordovaWebViewImpl(SystemWebViewEngine engine) {
        this.engine = engine;
    }

    @Override
    public void init(CordovaInterface cordova, CordovaPreferences preferences) {
        pluginManager = new PluginManager(this, cordova);
        engine.init(this, cordova, pluginManager, preferences);
    }

    @Override
    public View getView() {
        return engine.getView();
    }

    @Override
    public SystemWebViewEngine getEngine() {
        return engine;
    }

    @Override
    public void loadUrl(String url) {
        engine.loadUrl(url);
    }

    @Override
    public void sendPluginResult(PluginResult result, String callbackId) {
        engine.sendPluginResult(result, callbackId);
    }

    @Override
    public void handleDestroy() {
        if (pluginManager != null) {
            pluginManager.onDestroy();
        }
        engine.destroy();
    }
}
