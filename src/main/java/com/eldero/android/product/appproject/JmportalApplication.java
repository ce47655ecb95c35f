/*
 * Sets up the application process. It installs MultiDex, initializes the app manager and router on
 * the main thread, then runs logging, network base URL, preference schema checks and SDK setup on
 * a background thread. Finally it sets a global RxJava error handler.
 */
package com.eldero.android.product.appproject;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.eldero.android.complat.base.BaseApplication;
import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.utils.LogUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.jssdklib.SdkInitializer;
import com.eldero.android.product.common.ActivityRouter;
import com.eldero.android.product.common.AppManager;

import io.reactivex.plugins.RxJavaPlugins;

public class JmportalApplication extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed in attachBaseContext, before onCreate runs, so classes in
        // secondary dex files can be loaded by anything that runs later.
        MultiDex.install(base);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getInstance().init(this);
        ActivityRouter.init("com.eldero.xzsme.android.activity",
                "com.eldero.android.product.component.splash.SplashActivity", this);
        // This work runs on a new thread and is not awaited, so code that runs right after
        // onCreate may not yet see the base URL or the SDK set up.
        new Thread(() -> {
            LogUtils.Config logConfig = new LogUtils.Config();
            logConfig.setLogSwitch(false);
            logConfig.setGlobalTag("applog");
            //初始化网络请求根地址
            HttpUtils.getInstance().setBaseUrl("http://www.app.example/");

            //配置版本变化时清空本地配置
            if (2 != SpHelper.getInstance().getInt("schemaVersion", 1)) {
                // A stored schemaVersion other than 2, including the default of 1 when none is
                // saved, wipes all preferences once. The clear has to come before the put, or it
                // would erase the new marker and the wipe would run again on the next start.
                SpHelper.getInstance().clear();
                SpHelper.getInstance().put("schemaVersion", 2);
            }

            SdkInitializer.initialize(getApplicationContext(), "http://www.app.example/jmopen/");
        }).start();

        // Errors RxJava cannot deliver to a subscriber go to this handler, which prints them
        // rather than passing them on.
        RxJavaPlugins.setErrorHandler(new PrintStackTraceConsumer());
    }


}
