/*
 * Converts dp to pixels with the screen density, rounding to the nearest pixel.
 */
package com.eldero.android.complat.utils;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * AppUtils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
