package com.eldero.android.jssdklib.intent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eldero.android.complat.utils.NetworkUtils;
import com.eldero.android.jssdklib.R;
import com.eldero.android.jssdklib.SdkInitializer;

import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.JsBridge;
import org.apache.cordova.engine.SystemWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    private ShadowWebView openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("URL", "http://www.app.example/page.html");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        SystemWebView webView = activity.findViewById(R.id.cordova_webview);
        return shadowOf(webView);
    }

    @Test
    public void pageCallReachesPluginAndItsResultComesBack() {
        // release build: the SDK marks itself valid
        SdkInitializer.initialize(RuntimeEnvironment.getApplication(), "http://www.app.example/jmopen/");
        ShadowWebView page = openPage();

        ((JsBridge) page.getJavascriptInterface(JsBridge.NAME)).exec("NetworkTypePlugin", "getNetworkType", "cb1", "[]");

        assertEquals("window.cordova&&cordova.nativeResult(\"cb1\",true,\"" + NetworkUtils.getNetworkType() + "\")",
                page.getLastEvaluatedJavascript());
    }

    @Test
    public void pluginCallsAreRefusedWhileSdkIsInvalid() throws InterruptedException {
        // the Application initialises the SDK on a thread of its own: let it finish first
        long deadline = System.currentTimeMillis() + 10000;
        while (!CordovaWebViewImpl.isvalid && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        CordovaWebViewImpl.isvalid = false;
        ShadowWebView page = openPage();

        ((JsBridge) page.getJavascriptInterface(JsBridge.NAME)).exec("NetworkTypePlugin", "getNetworkType", "cb2", "[]");

        assertEquals("window.cordova&&cordova.nativeResult(\"cb2\",false,\"jssdk is not valid\")",
                page.getLastEvaluatedJavascript());
    }
}
