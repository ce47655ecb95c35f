// Stand-in for Apache Cordova's engine.SystemWebChromeClient: the web view's chrome client.
package org.apache.cordova.engine;

import android.webkit.WebChromeClient;

public class SystemWebChromeClient extends WebChromeClient {
    /** Takes its engine as Cordova's does; this stand-in needs nothing from it. */
    public SystemWebChromeClient(SystemWebViewEngine parentEngine) {
    }
}
