// Stand-in for Apache Cordova's PluginResult: a plugin's answer, with its message kept as JavaScript text.
package org.apache.cordova;

import org.json.JSONObject;

public class PluginResult {
    public enum Status { OK, ERROR }

    private final Status status;
    private final String message;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = JSONObject.quote(message);
    }

    public PluginResult(Status status, JSONObject message) {
        this.status = status;
        this.message = message.toString();
    }

    public Status getStatus() {
        return status;
    }

    /** The message as a JavaScript literal. */
    public String getMessage() {
        return message;
    }
}
