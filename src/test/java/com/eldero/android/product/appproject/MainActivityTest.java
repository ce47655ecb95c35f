/*
 * Drives MainActivity's back handling on Robolectric's paused clock, then its scan result
 * handling. A press more than two seconds after the last one only shows the toast again, while a
 * second press within two seconds finishes the activity. A scan result with RESULT_OK starts
 * WebviewActivity with the scanned address as its URL extra.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.TestServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSecondsAndAScanResultOpensAsAPage() {
        TestServers.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2.5 s later the first press has lapsed, so this press counts as a new first press and
        // must not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // 1.5 s after that, still within two seconds of the previous press, so this one exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // Request code 1 with a SCAN_RESULT extra; the address must come back as the URL extra of
        // the next started activity.
        main.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://www.app.example/pages/scan.html"));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.app.example/pages/scan.html", page.getStringExtra("URL"));
    }
}
