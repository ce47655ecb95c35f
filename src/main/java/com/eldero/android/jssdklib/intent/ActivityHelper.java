package com.eldero.android.jssdklib.intent;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window setup of a web view screen: hardware acceleration for page video and animation, and a
 * layout that shrinks above the keyboard so page inputs stay visible.
 */
public class ActivityHelper {
    public static void setup(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
