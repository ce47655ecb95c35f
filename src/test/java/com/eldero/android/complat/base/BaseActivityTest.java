/*
 * Builds a FavoriteActivity through Robolectric with the app helpers initialised. It runs the main
 * looper until the empty-list text shows inside the status view, checks that the presenter points
 * at the activity, and checks that the presenter lets go of it once the activity is destroyed.
 * hasText searches the status view's subtree for that text.
 */
package com.eldero.android.complat.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldero.android.complat.utils.AppUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.favorite.activity.FavoriteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A screen built on BaseActivity: its views are bound, its presenter is created and attached with
 * the screen's lifecycle, and it reaches the screen until the screen is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    @Test
    public void presenterReachesTheBoundScreenUntilItIsDestroyed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        AppManager.getInstance().init(app);
        // setup() runs create, start, resume and visible, so onResume's load has already begun
        // when the presenter field is read.
        ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
        FavoriteActivity activity = controller.get();
        BasePresenter presenter = activity.presenter;

        // onResume loads the (empty) collect list; the presenter then shows the empty view.
        View statusView = activity.findViewById(R.id.general_status_view);
        // The empty view may only appear after later main-looper work, so the loop idles the
        // looper and sleeps in 10 ms steps for up to 10 seconds. The assert after the loop turns a
        // timeout into a failure.
        long end = System.currentTimeMillis() + 10000;
        while (!hasText(statusView, "暂无收藏") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(hasText(statusView, "暂无收藏"));
        assertSame(activity, presenter.getView());

        // The lifecycle goes through pause and stop before destroy, as on a device, and the
        // presenter must have dropped its screen by the end.
        controller.pause().stop().destroy();
        assertNull(presenter.getView());
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares any CharSequence, so styled text with the same characters also
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first over the children; the first match anywhere below ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
