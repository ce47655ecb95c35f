/*
 * Starts WrapFragmentActivity through startZt with push as the source. Checks that it hosts an
 * InfoListFragment in wrap_fl, and that back starts the configured home activity and finishes.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.component.infolist.fragment.InfoListFragment;
import com.eldero.android.product.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WrapFragmentActivityTest {

    @Test
    public void aPushedSpecialTopicListGoesHomeOnBack() {
        TestServers.start();
        Application app = RuntimeEnvironment.getApplication();
        // The intent startZt sends from the application is taken back from its shadow and built
        // into a real activity below.
        WrapFragmentActivity.startZt(app, "201", "综合", 2, "push");
        WrapFragmentActivity page = Robolectric.buildActivity(WrapFragmentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.wrap_fl) instanceof InfoListFragment);

        page.onBackPressed();
        // Compared with AppConfig.homeActivityClass, so the check follows whatever home activity
        // the config names.
        assertEquals(AppConfig.homeActivityClass, shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
