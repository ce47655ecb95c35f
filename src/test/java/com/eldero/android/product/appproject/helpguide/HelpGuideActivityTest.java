package com.eldero.android.product.appproject.helpguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.appproject.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HelpGuideActivityTest {

    /** A finger drawn from right to left across the pager, then half a second to settle. */
    private static void swipe(ViewPager pager) {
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

    @Test
    public void swipingPastTheLastPageOpensMainAndStoresTheVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // the Application resets the store on a thread of its own: let it finish first
        TestServers.await(() -> SpHelper.getInstance().getInt("schemaVersion", 1) == 2);
        // as the splash starts it
        Intent intent = new Intent(app, HelpGuideActivity.class).putExtra("from", "");
        HelpGuideActivity guide = Robolectric.buildActivity(HelpGuideActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);

        for (int page = 1; page <= 3; page++) {
            swipe(pager);
            assertEquals(page, pager.getCurrentItem());
            assertFalse(guide.isFinishing());
        }
        assertNull(shadowOf(app).getNextStartedActivity());

        swipe(pager);
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(107, SpHelper.getInstance().getInt("version", 0));
    }
}
