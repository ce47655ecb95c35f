package com.eldero.android.complat.utils;

import android.util.Log;

/**
 * Debug logging that a LogUtils.Config can switch off and give a global tag.
 */
public final class LogUtils {

    private static volatile boolean logSwitch = true;
    private static volatile String globalTag = "LogUtils";

    private LogUtils() {
    }

    public static void log(String msg) {
        log(globalTag, msg);
    }

    public static void log(String tag, String msg) {
        if (logSwitch) {
            Log.d(tag, msg);
        }
    }

    /** Each setter applies to LogUtils at once. */
    public static class Config {

        public Config setLogSwitch(boolean on) {
            logSwitch = on;
            return this;
        }

        public Config setGlobalTag(String tag) {
            globalTag = tag;
            return this;
        }
    }
}
