/*
 * Shows short toasts, always created and shown on the main thread. The last toast is kept in a
 * static field, so each new one cancels it first.
 */
package com.eldero.android.complat.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts on the main thread; a new toast replaces the one still showing.
 */
public final class ToastUtils {

    /**
     * Written only inside the runnable in show, which runs on the main thread.
     */
    private static Toast toast;

    private ToastUtils() {
    }

    public static void show(String msg) {
        // The runnable captures msg, so a posted toast shows the text given at call time.
        Runnable r = () -> {
            cancel();
            toast = Toast.makeText(AppUtils.getApp(), msg, Toast.LENGTH_SHORT);
            toast.show();
        };
        // On the main thread the toast shows at once, and other threads post it to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static void show(int resId) {
        // The string is resolved on the caller's thread before the toast is handed to the main
        // thread.
        show(AppUtils.getApp().getString(resId));
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
