/*
 * Sets the status bar's colour and icon shade through window flags and system UI visibility bits.
 * The solid-bar and transparent-bar calls each clear the translucent flag and then set their own
 * colour. Both pass their bits through lightFlag, which adds or removes the light-bar bit only
 * from API 23. Call them after the window exists, usually in onCreate.
 */
package com.eldero.android.complat.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon mode. lightMode true means dark icons for a light bar (API 23+).
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** A solid bar of the given colour above the content. */
    public static void setStatusBarColor(Activity activity, int color, boolean lightMode) {
        // Below API 21 there is no status bar colour API, so the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag would override the colour set below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor has no effect unless the window draws the system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            View decor = window.getDecorView();
            // Only the fullscreen layout bit is removed, so content moves back below the bar and
            // any other bits the decor view already has stay set.
            decor.setSystemUiVisibility(lightFlag(decor.getSystemUiVisibility()
                    & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, lightMode));
        }
    }

    /**
     * A transparent bar with the content drawn beneath it (the screens add a spacer of
     * getStatusBarHeight()).
     */
    public static void setStatusBarMode(Activity activity, boolean lightMode) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // This replaces all visibility bits instead of merging, so any earlier flags on the
            // decor view are dropped.
            window.getDecorView().setSystemUiVisibility(lightFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, lightMode));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19–20 the bar can only be made translucent, and lightMode is ignored.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static int getStatusBarHeight() {
        // The system resources are used because the status bar height is an Android dimen, not an
        // app one.
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // A missing identifier returns 0, so the result is 0 and not an exception.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static int lightFlag(int flags, boolean lightMode) {
        // The light-status-bar bit exists only from API 23, so older versions get the flags
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return flags;
        }
        return lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
}
