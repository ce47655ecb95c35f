/*
 * Checks, under Robolectric, that the status view from the article layout keeps exactly one child
 * visible as it moves between its content, a loading view and an empty view. Two helpers scan the
 * children in index order to count and find the visible ones.
 */
package com.eldero.android.complat.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.eldero.android.product.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JmStatusViewTest {

    @Test
    public void showsExactlyOneOfContentLoadingAndEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View layout = LayoutInflater.from(activity).inflate(R.layout.article_fragment, null);
        JmStatusView status = layout.findViewById(R.id.general_status_view);
        // Child 0 is the view the layout itself placed inside the status view, before any state
        // was shown.
        View content = status.getChildAt(0);

        status.showLoading();
        assertEquals(1, visibleChildren(status));
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(JmLoadingView.class, visibleChild(status).getClass());

        status.showEmpty(R.layout.general_nodata_view, JmStatusView.DEFAULT_LAYOUT_PARAMS);
        assertEquals(1, visibleChildren(status));
        View empty = visibleChild(status);
        assertNotEquals(content, empty);
        assertNotEquals(JmLoadingView.class, empty.getClass());

        status.showContent();
        assertEquals(1, visibleChildren(status));
        assertEquals(content, visibleChild(status));

        // A second showEmpty must reuse the empty view made the first time: three children means
        // content, loading and one empty view, not a second copy.
        status.showEmpty(R.layout.general_nodata_view, JmStatusView.DEFAULT_LAYOUT_PARAMS);
        assertEquals(empty, visibleChild(status));
        assertEquals(3, status.getChildCount());
    }

    private static int visibleChildren(JmStatusView status) {
        int count = 0;
        for (int i = 0; i < status.getChildCount(); i++) {
            if (status.getChildAt(i).getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the first visible child in index order, or null if none is visible; callers first
     * check that exactly one is.
     */
    private static View visibleChild(JmStatusView status) {
        for (int i = 0; i < status.getChildCount(); i++) {
            if (status.getChildAt(i).getVisibility() == View.VISIBLE) {
                return status.getChildAt(i);
            }
        }
        return null;
    }
}
