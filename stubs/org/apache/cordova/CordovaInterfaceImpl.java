// Stand-in for Apache Cordova's CordovaInterface implementation: remembers which plugin asked for an
// activity result and hands the result to it.
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;

public class CordovaInterfaceImpl implements CordovaInterface {
    private final Activity activity;
    private CordovaPlugin resultPlugin;

    public CordovaInterfaceImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void startActivityForResult(CordovaPlugin plugin, Intent intent, int requestCode) {
        resultPlugin = plugin;
        launch(intent, requestCode);
    }

    /** Starts the activity; a fragment host overrides this so that the result comes back to it. */
    protected void launch(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** Returns false when no plugin is waiting for a result. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        CordovaPlugin plugin = resultPlugin;
        if (plugin == null) {
            return false;
        }
        resultPlugin = null;
        plugin.onActivityResult(requestCode, resultCode, intent);
        return true;
    }
}
