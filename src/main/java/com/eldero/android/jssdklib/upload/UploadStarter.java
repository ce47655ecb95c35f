/*
 * A Runnable that calls requestPermission on its plugin, so that execute can start the permission
 * step on the UI thread.
 */
package com.eldero.android.jssdklib.upload;

class UploadStarter implements Runnable {
    final UploadPlugin plugin;

    UploadStarter(UploadPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        plugin.requestPermission();
    }
}
