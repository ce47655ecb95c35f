/*
 * Reports the screen width in pixels from the application's display metrics.
 */
package com.eldero.android.complat.utils;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return AppUtils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
