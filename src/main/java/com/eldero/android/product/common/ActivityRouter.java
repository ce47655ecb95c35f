package com.eldero.android.product.common;

import android.app.Application;
import android.content.Intent;

/**
 * Keeps the launcher activity set at start-up and shows a count on the app's launcher icon (the
 * launcher badge broadcast; launchers without badge support ignore it).
 */
public class ActivityRouter {
    private static final String ACTION_BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final ActivityRouter INSTANCE = new ActivityRouter();

    private Application application;
    private String launcherClassName;

    private ActivityRouter() {
    }

    /**
     * @param activityAction action namespace the app's activities are registered under; kept for
     *                       callers, nothing is routed by it here
     * @param launcherClassName class of the launcher activity the badge belongs to
     */
    public static void init(String activityAction, String launcherClassName, Application application) {
        INSTANCE.application = application;
        INSTANCE.launcherClassName = launcherClassName;
    }

    public static ActivityRouter getInstance() {
        return INSTANCE;
    }

    /** Shows count on the launcher icon; 0 clears it. */
    public void updateBadge(int count) {
        if (application == null) {
            return;
        }
        Intent intent = new Intent(ACTION_BADGE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", application.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        application.sendBroadcast(intent);
    }

    /** The screen the badge points to was opened: the badge shows count (0 clears it). */
    public void open(int count) {
        updateBadge(count);
    }
}
