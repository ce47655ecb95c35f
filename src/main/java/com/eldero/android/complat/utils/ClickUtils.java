package com.eldero.android.complat.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a call within the interval of the last accepted one counts as a
 * double click.
 */
public final class ClickUtils {

    private static final int FAST_CLICK_INTERVAL = 500;

    /** 0 means no click yet. */
    private static long lastClickTime;

    private ClickUtils() {
    }

    public static boolean isFastClick() {
        return isDoubleClick(FAST_CLICK_INTERVAL);
    }

    /**
     * True when the last accepted call was less than intervalMs ago; otherwise this call is
     * recorded and false is returned.
     */
    public static boolean isDoubleClick(int intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
