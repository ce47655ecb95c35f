package com.eldero.android.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.utils.SpHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

import portalstub.StubServers;

/** Starts the server stand-ins for a test, and waits for the app's answers on the main looper. */
public final class TestServers {
    private TestServers() {
    }

    /**
     * Has the JVM trust the https stand-in's key before Robolectric makes a test's application (listed in
     * META-INF/services): the app makes its HTTP client as it starts, and that client trusts only the keys
     * trusted then. (The servers themselves start in the test, under the test's security providers.) It also
     * waits until the stand-ins have been quiet for a moment, then drops what an earlier test's answers,
     * arriving late from other threads, left on the main looper: run before the new application exists, such
     * a task lays out a window that is gone and fails.
     */
    public static final class BeforeApplication implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            try {
                StubServers.trustKey();
                StubServers.awaitQuiet(200, 3000);
                ShadowPausedLooper.resetLoopers();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the stand-ins, then waits until the app's start thread has set the server address. Like a
     * new process, the test forgets the last click of an earlier test (Robolectric resets the clock).
     */
    public static StubServers start() {
        StubServers servers;
        try {
            servers = StubServers.start();
            Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        await(() -> SpHelper.getInstance().getInt("schemaVersion", 1) == 2);
        return servers;
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads) or 10 s pass. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Drags a finger over the view by dy pixels (negative: up, to load more; positive: down, to refresh). */
    public static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy < 0 ? view.getHeight() - 1 : 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A finger drawn from right to left across a page view, then half a second to settle. */
    public static void swipe(View pager) {
        float y = pager.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.9f, y, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    pager.getWidth() * (0.9f - step * 0.08f), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, pager.getWidth() * 0.1f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
