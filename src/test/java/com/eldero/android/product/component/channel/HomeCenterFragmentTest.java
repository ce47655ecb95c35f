/*
 * Robolectric tests that start MainActivity against the stub servers and check the
 * HomeCenterFragment held in R.id.main_fram. The tabs are built from the portal seed's "channels"
 * array, and each selected tab gets the page that fits its channel type. setUp keeps the live seed
 * object, so a test can edit it to change what the server answers, and puts the old value back in
 * a finally block so later tests see the original data. Answers arrive off the main thread, so
 * every check waits through TestServers.await before it asserts.
 */
package com.eldero.android.product.component.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.appproject.MainActivity;
import com.eldero.android.product.component.column.fragment.ColumnScrollFragment;
import com.eldero.android.product.component.home.HomeFragment;
import com.eldero.android.product.component.mine.MineNewFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portalstub.StubServers;

@RunWith(RobolectricTestRunner.class)
public class HomeCenterFragmentTest {

    /**
     * The started stub servers; portal.data() returns the object the portal answers from, so
     * changes to it show up in later requests.
     */
    private StubServers servers;
    private JsonObject seed;

    @Before
    public void setUp() {
        servers = TestServers.start();
        seed = servers.portal.data();
        // the Application resets the store on a thread of its own: let it finish first
        TestServers.await(() -> SpHelper.getInstance().getInt("schemaVersion", 1) == 2);
    }

    /**
     * setup() takes the activity through create, start and resume, so the fragment is attached
     * when it is looked up; the cast needs main_fram to hold a HomeCenterFragment.
     */
    private static HomeCenterFragment openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (HomeCenterFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fram);
    }

    /**
     * Reads R.id.tab_tv from each tab's custom view, so every tab must have a custom view that
     * contains that id.
     */
    private static List<String> tabNames(HomeCenterFragment home) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < home.mTabLayout.getTabCount(); i++) {
            names.add(((TextView) home.mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_tv)).getText().toString());
        }
        return names;
    }

    @Test
    public void firstDoChannelsBecomeTabsEachWithThePageOfItsTypeAndANewFlagRebuildsThem() {
        HomeCenterFragment home = openMain();
        // The seed has four channels, so the poll ends once all four tabs exist.
        TestServers.await(() -> home.mTabLayout.getTabCount() == 4);
        assertEquals(Arrays.asList("首页", "资讯", "服务", "我的"), tabNames(home));
        assertTrue(home.fragments.get(0) instanceof HomeFragment);

        // Only tab 0's page exists after a start, so the page for tab 1 is checked only after the
        // tab is selected.
        home.selectTab(1);
        assertTrue(home.fragments.get(1) instanceof ColumnScrollFragment);
        // the first visit to tab 1 clears the launcher badge
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is taken, so the badge intent must be the newest one sent by the time
        // selectTab(1) returns.
        Intent badge = broadcasts.get(broadcasts.size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, badge.getIntExtra("badge_count", -1));
        home.selectTab(3);
        assertTrue(home.fragments.get(3) instanceof MineNewFragment);

        // the server's channels change: the next start shows the stored tabs, then first.do's new flag replaces them
        JsonObject news = seed.getAsJsonArray("channels").get(1).getAsJsonObject();
        // Renaming channel 1 in the seed changes only the server's answer; the stored tabs still
        // say "资讯" until the new answer replaces them.
        news.addProperty("name", "要闻");
        try {
            HomeCenterFragment again;
            // While this thread holds the portal's monitor, the server cannot answer, so seeing
            // "资讯" here shows the stored tabs were used; leaving the block lets the renamed answer
            // through.
            synchronized (servers.portal) { // the server answers once the stored tabs show
                again = openMain();
                TestServers.await(() -> tabNames(again).contains("资讯"));
            }
            TestServers.await(() -> tabNames(again).contains("要闻"));
            // The rebuilt tabs again hold a single page, the home one, because no other tab has
            // been selected on this start.
            assertEquals(1, again.fragments.size());
            // Counting HomeFragment among the child fragments checks that the rebuild did not
            // leave the old home page attached next to the new one.
            long homePages = again.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count();
            assertEquals(1, homePages);
        } finally {
            news.addProperty("name", "资讯");
        }
    }

    @Test
    public void aFailedFirstDoShowsReloadWhichFetchesAgain() {
        // Without "channels" the channel request fails; the seed is restored before the reload
        // click, so the retry gets the full data.
        JsonElement channels = seed.remove("channels");
        HomeCenterFragment home;
        try {
            home = openMain();
            TestServers.await(() -> home.reloadTv.getVisibility() == View.VISIBLE);
        } finally {
            seed.add("channels", channels);
        }
        // A failed load builds no tabs at all.
        assertEquals(0, home.mTabLayout.getTabCount());

        // The reload click fetches again, and success hides the reload text and shows the bottom
        // bar.
        home.reloadTv.performClick();
        TestServers.await(() -> home.mTabLayout.getTabCount() == 4);
        assertEquals(View.GONE, home.reloadTv.getVisibility());
        assertEquals(View.VISIBLE, home.bottomLl.getVisibility());
    }
}
