/*
 * One test follows a light app through its collect star in AppWebviewActivity and the logged-in
 * user's grid in FavoriteAppActivity. Collecting adds the app to the grid, and a pull to refresh
 * reloads the grid. A tap reopens the app with isCollect "true", and a seed without "apps" makes
 * the load fail with a toast. An empty flag makes the star ask the server for its state,
 * uncollecting empties the grid, and with no user the star opens the login screen.
 */
package com.eldero.android.product.component.favorite.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.component.lightapp.AppWebviewActivity;
import com.eldero.android.product.component.user.activity.UserLoginActivity;
import com.eldero.android.product.component.user.model.UserInfoBean;
import com.eldero.android.product.component.user.model.UserLoginApi;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteAppActivityTest {

    /**
     * isCollect is passed as a string, and the calls here pass "" for "not given".
     */
    private static AppWebviewActivity openApp(String isCollect) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppWebviewActivity.class)
                .putExtra("URL", "http://www.app.example/pages/shebao.html").putExtra("app_id", "a1")
                .putExtra("app_name", "社保查询").putExtra("isCollect", isCollect);
        return Robolectric.buildActivity(AppWebviewActivity.class, intent).setup().get();
    }

    @Test
    public void collectedAppAppearsInMyAppsAndUncollectingRemovesIt() {
        TestServers.start();
        // nanoTime gives a user id unique to this run, so no earlier collections show up.
        String userId = "fav" + System.nanoTime();
        UserInfoBean user = new UserInfoBean();
        user.setUuid(userId);
        // Saving user info counts as logged in for the star; clearUserInfo near the end undoes it.
        new UserLoginApi().saveUserInfo(user);
        // This screen stays alive for the whole test, so its grid must update as stars elsewhere
        // are clicked.
        FavoriteAppActivity myApps = Robolectric.buildActivity(FavoriteAppActivity.class,
                new Intent().putExtra("userid", userId)).setup().get();
        RecyclerView grid = myApps.findViewById(R.id.favorite_rv);

        View star = openApp("").findViewById(R.id.top_collect_iv);
        star.performClick();
        // The star and the grid change separately, so the wait needs both.
        TestServers.await(() -> star.isSelected() && grid.getAdapter().getItemCount() == 1);
        // a pull to refresh loads the apps again and closes its header
        ViewGroup refresh = myApps.findViewById(R.id.favorite_refresh_layout);
        // A positive distance pulls down to refresh; header child 0 shows at once and hides when
        // the reload ends.
        TestServers.pull(refresh, 400);
        assertEquals(View.VISIBLE, refresh.getChildAt(0).getVisibility());
        TestServers.await(() -> refresh.getChildAt(0).getVisibility() != View.VISIBLE);

        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(myApps).getNextStartedActivity();
        assertEquals(AppWebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("a1", opened.getStringExtra("app_id"));
        assertEquals("http://www.app.example/pages/shebao.html", opened.getStringExtra("URL"));
        // The flag is passed on as the string "true", not as a boolean.
        assertEquals("true", opened.getStringExtra("isCollect"));

        // without its apps the content server answers an error, and the load error is told
        JsonObject seed = TestServers.start().portal.data();
        // Without "apps" in the seed, the content server answers an error; the finally block
        // restores it.
        JsonElement apps = seed.remove("apps");
        try {
            // Clearing old toasts means that any toast seen next comes from this new screen.
            ShadowToast.reset();
            Robolectric.buildActivity(FavoriteAppActivity.class, new Intent().putExtra("userid", userId)).setup();
            TestServers.await(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            seed.add("apps", apps);
        }

        // opened without the flag, the star asks the server
        View again = openApp("").findViewById(R.id.top_collect_iv);
        // The star starts unselected and turns on only after the server reports the app as
        // collected.
        TestServers.await(again::isSelected);
        again.performClick();
        // Uncollecting empties the grid of the screen that is still alive.
        TestServers.await(() -> !again.isSelected() && grid.getAdapter().getItemCount() == 0);

        new UserLoginApi().clearUserInfo();
        AppWebviewActivity loggedOut = openApp("");
        // With no user saved, the star click starts UserLoginActivity instead of collecting.
        loggedOut.findViewById(R.id.top_collect_iv).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }
}
