package com.eldero.android.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start (not a test: its name keeps it out of `mvn test`). It plays the host: Robolectric builds the
 * application from the manifest, the server stand-ins run, the manifest's permissions are granted as a user
 * would, and the manifest's launcher activity starts. Each screen the app opens is shown: the visible texts of
 * its window and dialogs are printed and a picture is written to target/app-start/. The app's own timers run on;
 * each text given in -Dtaps (comma separated) is tapped, in order, once a view showing it is on screen
 * ("swipe" draws a finger from right to left across a page view).
 *
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dtaps=同意,我知道了,swipe,swipe,swipe,swipe
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final File out = new File("target/app-start");
    private int shot;

    @Test
    public void start() throws Exception {
        TestServers.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                taps.add(tap);
            }
        }
        out.mkdirs();

        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> shown = null;
        // at most 30 simulated seconds on a screen that opens nothing
        for (int idle = 0; idle < 60; idle++) {
            if (next != null) {
                shown = open(shown, next);
                idle = 0;
            }
            Activity activity = shown.get();
            if (activity.isFinishing() && idle > 0) {
                System.out.println("== " + activity.getClass().getSimpleName() + " closed");
                return;
            }
            String tap = taps.peek();
            boolean tapped = tap != null && ("swipe".equals(tap) ? swipe(activity) : tap(activity, tap));
            if (tapped) {
                taps.pop();
                System.out.println("-- tapped \"" + tap + "\"");
                answers();
                show(activity);
            }
            // half a second passes for the app
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private ActivityController<? extends Activity> open(ActivityController<? extends Activity> previous, Intent intent)
            throws Exception {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("== the app asks another app for: " + intent);
            return previous;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (previous != null) {
            previous.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        answers();
        show(controller.get());
        return controller;
    }

    /** Three seconds for the stand-ins to answer, while the app's clock stands still. */
    private static void answers() throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void show(Activity activity) throws Exception {
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // frames for half a second, so fades run to their end; the picture is the last frame
        for (int frame = 0; frame < 10; frame++) {
            window.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        window.draw(canvas);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + texts(window));
        for (Dialog dialog : dialogs()) {
            View view = dialog.getWindow().getDecorView();
            System.out.println("   dialog: " + texts(view));
            canvas.save();
            canvas.translate((picture.getWidth() - view.getWidth()) / 2f, (picture.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        File file = new File(out, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   picture: " + file);
    }

    private static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    /** The views on screen: the dialogs' first, then the window's. */
    private static List<View> views(Activity activity) {
        List<View> views = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            views(dialog.getWindow().getDecorView(), views);
        }
        views(activity.getWindow().getDecorView(), views);
        return views;
    }

    private static List<View> views(View view, List<View> views) {
        if (view.isShown()) {
            views.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), views);
            }
        }
        return views;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, new ArrayList<>())) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** Taps the view showing text (or the clickable view holding it). */
    private static boolean tap(Activity activity, String text) {
        for (View view : views(activity)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return true;
            }
        }
        return false;
    }

    /** A finger drawn from right to left across the screen's page view, if it shows one. */
    private static boolean swipe(Activity activity) {
        for (View pager : views(activity)) {
            if (pager instanceof ViewPager) {
                TestServers.swipe(pager);
                return true;
            }
        }
        return false;
    }
}
