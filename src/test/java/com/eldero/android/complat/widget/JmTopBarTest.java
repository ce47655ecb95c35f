/*
 * Checks that the top bar from the about-us layout calls its left-click listener once when its
 * left view is clicked, and that setTitle shows the given text in its title view.
 */
package com.eldero.android.complat.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.product.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JmTopBarTest {

    @Test
    public void leftViewClickCallsTheListenerAndSetTitleShowsTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View layout = LayoutInflater.from(activity).inflate(R.layout.product_aboutus_activity, null);
        JmTopBar topBar = layout.findViewById(R.id.top_toolbar);
        // A one-element array holds the count because the lambda may only capture effectively
        // final locals.
        int[] clicks = {0};
        topBar.setOnLeftClickListener(() -> clicks[0]++);

        topBar.findViewById(R.id.jm_topbar_left).performClick();
        assertEquals(1, clicks[0]);

        topBar.setTitle("我的应用");
        assertEquals("我的应用", ((TextView) topBar.findViewById(R.id.jm_topbar_title)).getText().toString());
    }
}
