/*
 * Opens WebviewActivity with a page in the URL extra and checks how it loads and frames it: title,
 * toolbar, zoom, user agent, progress bar, back and refresh buttons with the error panel, URLs it
 * handles itself, and page calls through JsBridge. Web view callbacks are called directly on the
 * clients taken from the web view shadow, so each test sets the page state it needs by hand. The
 * last two tests use SdkInitializer to set CordovaWebViewImpl.isvalid, and show that a plugin
 * answers while the SDK is valid and a call is refused while it is not.
 */
package com.eldero.android.jssdklib.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldero.android.complat.utils.NetworkUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.jssdklib.R;
import com.eldero.android.jssdklib.SdkInitializer;
import com.eldero.android.product.TestServers;

import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.JsBridge;
import org.apache.cordova.engine.SystemWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import sdk.common.base.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    private static final String PAGE = "http://www.app.example/page.html";

    /**
     * setup drives the activity through create, start and resume, so the page is already loaded
     * when this returns.
     */
    private WebviewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    private Intent page() {
        return new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("URL", PAGE);
    }

    private static SystemWebView webView(WebviewActivity activity) {
        return activity.findViewById(R.id.cordova_webview);
    }

    @Test
    public void opensThePageAsAsked() {
        // TOP_TYOE 1 hides top_rl and SUPPOET_ZOOM true turns on built-in zoom, as the assertions
        // below check.
        WebviewActivity activity = open(page().putExtra("TITLE", "办事指南").putExtra("TOP_TYOE", "1")
                .putExtra("SUPPOET_ZOOM", true));
        SystemWebView webView = webView(activity);

        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // The loaded URL is also saved under webviewurl through SpHelper.
        assertEquals(PAGE, SpHelper.getInstance().getString("webviewurl", ""));
        assertEquals("办事指南", ((TextView) activity.findViewById(R.id.webview_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.top_rl).getVisibility());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        // The activity appends its SDK tag to the web view's default user agent.
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" sampleapp_jssdk_1.4.2"));

        ProgressBar progress = activity.findViewById(R.id.progressBar);
        // Progress below 100 shows the bar with that value; 100 hides it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void backGoesBackInThePageRefreshRetriesAFailedLoad() {
        WebviewActivity activity = open(page());
        SystemWebView webView = webView(activity);
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_rl).getVisibility());

        shadow.setCanGoBack(true);
        // When the web view can go back, a finished page shows the close button and back steps
        // back in the page instead of closing the activity.
        client.onPageFinished(webView, "http://www.app.example/page2.html");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_close_iv).getVisibility());
        activity.findViewById(R.id.top_back_iv).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // An error followed by the finish of the same URL shows the error panel; refresh loads
        // that URL again and its clean finish hides the panel.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://www.app.example/down.html");
        client.onPageFinished(webView, "http://www.app.example/down.html");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_rl).getVisibility());
        activity.findViewById(R.id.top_refresh_iv).performClick();
        assertEquals("http://www.app.example/down.html", shadow.getLastLoadedUrl());
        client.onPageFinished(webView, "http://www.app.example/down.html");
        assertEquals(View.GONE, activity.findViewById(R.id.error_rl).getVisibility());
        // after another failed load, a page that loads fine shows no error, and refresh reloads it
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://www.app.example/down.html");
        client.onPageFinished(webView, "http://www.app.example/down.html");
        client.onPageStarted(webView, PAGE, null);
        client.onPageFinished(webView, PAGE);
        assertEquals(View.GONE, activity.findViewById(R.id.error_rl).getVisibility());
        activity.findViewById(R.id.top_refresh_iv).performClick();
        assertEquals(1, shadow.getReloadInvocations());

        // With no history left, back closes the activity.
        shadow.setCanGoBack(false);
        activity.findViewById(R.id.top_back_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void specialUrlsLeaveThePage() {
        WebviewActivity activity = open(page());
        SystemWebView webView = webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A non-web scheme is handed to another app as an intent, and the web view does not load
        // it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp?appId=1"));
        assertEquals("alipays", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        // A PDF link first asks in a dialog; the looper is idled after confirming so that anything
        // the button posted has run before the started intent is read.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.app.example/files/guide.pdf"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://www.app.example/files/guide.pdf"), view.getData());
        assertFalse(activity.isFinishing());

        // This URL closes the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.app.example/pages/back"));
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first is already finishing; the success URL
        // shows a login toast and closes it too.
        WebviewActivity other = open(page());
        shadowOf(webView(other)).getWebViewClient().shouldOverrideUrlLoading(webView(other), "http://www.success.com/ok");
        assertEquals("成功，请登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
    }

    @Test
    public void pageCallReachesPluginAndItsResultComesBack() {
        // release build: the SDK marks itself valid
        SdkInitializer.initialize(RuntimeEnvironment.getApplication(), "http://www.app.example/jmopen/");
        ShadowWebView page = shadowOf(webView(open(page())));

        ((JsBridge) page.getJavascriptInterface(JsBridge.NAME)).exec("NetworkTypePlugin", "getNetworkType", "cb1", "[]");

        // The result carries the callback id, a true flag and the network type, and it is
        // evaluated before exec returns.
        assertEquals("window.cordova&&cordova.nativeResult(\"cb1\",true,\"" + NetworkUtils.getNetworkType() + "\")",
                page.getLastEvaluatedJavascript());
    }

    @Test
    public void pluginCallsAreRefusedWhileSdkIsInvalid() {
        // debug build: the SDK registers with the licence server, which refuses it
        TestServers.start();
        AppConfig.debugMode = true;
        try {
            // isvalid is static, so it is set true first; the wait below can then end only once
            // the licence server's refusal has cleared it.
            CordovaWebViewImpl.isvalid = true;
            SdkInitializer.initialize(RuntimeEnvironment.getApplication(), "http://www.app.example/jmopen/");
            TestServers.await(() -> !CordovaWebViewImpl.isvalid);
        } finally {
            // debugMode is restored even if the wait fails, so the static flag does not carry into
            // later tests.
            AppConfig.debugMode = false;
        }
        ShadowWebView page = shadowOf(webView(open(page())));

        ((JsBridge) page.getJavascriptInterface(JsBridge.NAME)).exec("NetworkTypePlugin", "getNetworkType", "cb2", "[]");

        // While isvalid is false the call answers false with this fixed message.
        assertEquals("window.cordova&&cordova.nativeResult(\"cb2\",false,\"jssdk is not valid\")",
                page.getLastEvaluatedJavascript());
    }
}
