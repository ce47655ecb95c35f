// Stand-in for Apache Cordova's CordovaInterface (pre-9 API): what a plugin gets from its host screen.
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;

public interface CordovaInterface {
    Activity getActivity();

    /** Starts an activity; its result goes to plugin.onActivityResult. */
    void startActivityForResult(CordovaPlugin plugin, Intent intent, int requestCode);
}
