/*
 * Checks the click-window helpers on Robolectric's clock, which SystemClock.sleep advances.
 * isDoubleClick(2000) is true only for a press within 2000 ms of the previous one.
 */
package com.eldero.android.complat.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickUtilsTest {

    @Test
    public void aSecondPressCountsOnlyInsideTheWindow() {
        // Far past any click an earlier test in this JVM may have left in the static field.
        SystemClock.sleep(3_600_000);
        // The first press only records a time. 1500 ms later is inside the 2000 ms window; 2500 ms
        // later is outside it.
        assertFalse(ClickUtils.isDoubleClick(2000));
        SystemClock.sleep(1500);
        assertTrue(ClickUtils.isDoubleClick(2000));

        SystemClock.sleep(2500);
        assertFalse(ClickUtils.isDoubleClick(2000));
        SystemClock.sleep(100);
        // isFastClick is expected to see the press recorded by isDoubleClick just before: 100 ms
        // counts as fast, and a further 600 ms does not.
        assertTrue(ClickUtils.isFastClick());
        SystemClock.sleep(600);
        assertFalse(ClickUtils.isFastClick());
    }
}
