package com.eldero.android.complat.utils;

import android.app.Application;

/**
 * Holds the Application for the static helpers. BaseApplication calls init(this) in onCreate.
 */
public final class AppUtils {

    private static Application app;

    private AppUtils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
