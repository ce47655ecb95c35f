// Stand-in for Apache Cordova's plugin manager: reads the <feature> entries of res/xml/config.xml,
// creates each plugin on its first call and hands the page's calls to it.
package org.apache.cordova;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PluginManager {
    private final CordovaWebView webView;
    private final CordovaInterface cordova;
    private final Map<String, String> classNames = new HashMap<>();
    private final Map<String, CordovaPlugin> plugins = new LinkedHashMap<>();

    public PluginManager(CordovaWebView webView, CordovaInterface cordova) {
        this.webView = webView;
        this.cordova = cordova;
        readConfig(cordova.getActivity());
    }

    private void readConfig(Context context) {
        int id = context.getResources().getIdentifier("config", "xml", context.getPackageName());
        if (id == 0) {
            return;
        }
        XmlResourceParser parser = context.getResources().getXml(id);
        try {
            String feature = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("feature".equals(parser.getName())) {
                    feature = parser.getAttributeValue(null, "name");
                } else if ("param".equals(parser.getName()) && feature != null
                        && "android-package".equals(parser.getAttributeValue(null, "name"))) {
                    classNames.put(feature, parser.getAttributeValue(null, "value"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    /** The plugin registered under service, created on first use; null when there is none. */
    public CordovaPlugin getPlugin(String service) {
        CordovaPlugin plugin = plugins.get(service);
        if (plugin == null && classNames.containsKey(service)) {
            try {
                plugin = (CordovaPlugin) Class.forName(classNames.get(service)).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Only the cordova field is set in this stub, while Cordova also calls the plugin's
            // initialize with the interface and web view.
            plugin.cordova = cordova;
            plugins.put(service, plugin);
        }
        return plugin;
    }

    /** Runs action of service with the JSON array argsJson; the answer goes to callbackId. */
    public void exec(String service, String action, String callbackId, String argsJson) {
        CallbackContext callbackContext = new CallbackContext(callbackId, webView);
        CordovaPlugin plugin = getPlugin(service);
        if (plugin == null) {
            // An unknown service gets an ERROR result with this message in this stub, unlike
            // Cordova, which sends the CLASS_NOT_FOUND_EXCEPTION status.
            callbackContext.error("Unknown service: " + service);
            return;
        }
        try {
            JSONArray args = new JSONArray(argsJson == null || argsJson.isEmpty() ? "[]" : argsJson);
            if (!plugin.execute(action, args, callbackContext)) {
                // Cordova answers these two cases with the INVALID_ACTION and JSON_EXCEPTION
                // statuses, not ERROR messages.
                callbackContext.error("Unknown action: " + action);
            }
        } catch (JSONException e) {
            callbackContext.error("JSON error: " + e.getMessage());
        }
    }

    public void onDestroy() {
        for (CordovaPlugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
    }
}
