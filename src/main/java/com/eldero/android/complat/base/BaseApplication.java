package com.eldero.android.complat.base;

import android.app.Application;

import com.eldero.android.complat.utils.AppUtils;

/**
 * Application base: hands the Application to the static helpers.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
    }
}
