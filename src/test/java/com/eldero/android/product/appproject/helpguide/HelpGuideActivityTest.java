/*
 * Swipes through HelpGuideActivity's pager with TestServers.swipe, which drags right to left and
 * then lets the clock run half a second. The first three swipes move the pager to pages 1, 2 and 3
 * without starting anything. The fourth, past the last page, finishes the guide, starts
 * MainActivity and stores 107 under version.
 */
package com.eldero.android.product.appproject.helpguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.appproject.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpGuideActivityTest {

    @Test
    public void swipingPastTheLastPageOpensMainAndStoresTheVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // the Application resets the store on a thread of its own: let it finish first
        TestServers.await(() -> SpHelper.getInstance().getInt("schemaVersion", 1) == 2);
        // as the splash starts it
        Intent intent = new Intent(app, HelpGuideActivity.class).putExtra("from", "");
        HelpGuideActivity guide = Robolectric.buildActivity(HelpGuideActivity.class, intent).setup().get();
        // The pager is taken as the first child of the content view, so this breaks if the
        // activity wraps it in another layout.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);

        // One page per swipe: after swipe n the current item must be n.
        for (int page = 1; page <= 3; page++) {
            TestServers.swipe(pager);
            assertEquals(page, pager.getCurrentItem());
            assertFalse(guide.isFinishing());
        }
        // Nothing may be started before the last page is passed.
        assertNull(shadowOf(app).getNextStartedActivity());

        TestServers.swipe(pager);
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // version is read with default 0, so 0 here would mean nothing was stored.
        assertEquals(107, SpHelper.getInstance().getInt("version", 0));
    }
}
