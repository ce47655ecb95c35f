// Stand-in for Apache Cordova's CordovaPreferences: named settings of a web view screen
// (the engine reads "AppendUserAgent").
package org.apache.cordova;

import java.util.HashMap;
import java.util.Map;

public class CordovaPreferences {
    private final Map<String, String> values = new HashMap<>();

    public void set(String name, String value) {
        values.put(name, value);
    }

    public String getString(String name, String defaultValue) {
        String value = values.get(name);
        return value != null ? value : defaultValue;
    }
}
