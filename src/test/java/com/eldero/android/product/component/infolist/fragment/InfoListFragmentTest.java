/*
 * Robolectric tests of the info-list column screen, run against the local TestServers portal.
 * Columns are opened through WrapFragmentActivity.startColumn, and each resulting intent is then
 * built into a second activity. Rows are found by forcing a layout of the RecyclerView. Some tests
 * change the server's seeded JSON in place and restore it in a finally block, because that data is
 * shared. The voice test builds an InfoListDelegateAdapter directly and drives its rows against
 * ShadowMediaPlayer.
 */
package com.eldero.android.product.component.infolist.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.infolist.adapter.InfoListDelegateAdapter;
import com.eldero.android.product.component.photobrowse.PhotoBrowseActivity;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.component.search.SearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class InfoListFragmentTest {

    /**
     * Plain activity used only as the starting point for startColumn. The started intent is read
     * back from its shadow.
     */
    private WrapFragmentActivity host;

    @Before
    public void setUp() {
        // The local server must be running before any screen loads, so it is started before the
        // host activity is built.
        TestServers.start();
        host = Robolectric.buildActivity(WrapFragmentActivity.class).setup().get();
    }

    /** A column page of an info list (resourcetype 2). */
    private WrapFragmentActivity openList(String id, int isSearch) {
        return openList(id, "1", "", isSearch);
    }

    /**
     * Builds a column of resourcetype "2", lets startColumn create the intent, and then builds
     * that intent into a new WrapFragmentActivity. The first overload passes commontype "1" and an
     * empty banner id.
     */
    private WrapFragmentActivity openList(String id, String commonType, String bannerId, int isSearch) {
        ResourceItem column = new ResourceItem();
        column.setResourceId(id);
        column.setResourceName("列表");
        column.setResourceType("2");
        column.setCommonType(commonType);
        column.setBannerId(bannerId);
        column.setIsSearch(isSearch);
        WrapFragmentActivity.startColumn(host, column);
        return Robolectric.buildActivity(WrapFragmentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * Measures and lays the list out on a 1000x20000 area so that far rows get view holders.
     * Otherwise findViewHolderForAdapterPosition returns null and itemView throws.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.infolist_item_title)).getText().toString();
    }

    @Test
    public void loadsRefreshesAndLoadsTheNextPageWithTheCursor() {
        WrapFragmentActivity page = openList("201", 1);
        RecyclerView rv = page.findViewById(R.id.general_recycler_view);
        // Loading is asynchronous, so the test waits until the first page of 10 rows is in.
        TestServers.await(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("综合资讯第1条", title(rv, 0));
        // each listtype has its own row: 2 title+time, 3 subtitle, 4 left picture, 5 right picture, 10, 1
        int[] types = new int[6];
        for (int i = 0; i < 6; i++) {
            types[i] = rv.getAdapter().getItemViewType(i);
        }
        // With the server's seed the first six view types come out as 1, 2, 3, 4, 9, 0, one row
        // layout per listtype.
        assertEquals("[1, 2, 3, 4, 9, 0]", java.util.Arrays.toString(types));

        // The test finds seed entry 2001 and renames it on the server so that the refresh shows a
        // visible change.
        JsonObject first = null;
        for (JsonElement e : TestServers.start().portal.data().getAsJsonArray("infos")) {
            if ("2001".equals(e.getAsJsonObject().get("titleid").getAsString())) {
                first = e.getAsJsonObject();
            }
        }
        first.addProperty("titletext", "综合资讯第1条（更新）");
        try {
            // A pull of +400 is a pull-down refresh; -400 further down is a pull-up that loads
            // more.
            TestServers.pull(page.findViewById(R.id.general_refresh_layout), 400);
            TestServers.await(() -> title(rv, 0).endsWith("（更新）"));
        } finally {
            // Restores the shared seed, even if the wait fails, so later tests see the original
            // title.
            first.addProperty("titletext", "综合资讯第1条");
        }
        // A refresh replaces the page rather than appending to it, so the count stays at 10.
        assertEquals(10, rv.getAdapter().getItemCount());

        // Scrolls to the last row first, so that the pull-up asks for the page after it. That page
        // brings 2 more rows, making 12.
        rv.scrollToPosition(9);
        TestServers.pull(page.findViewById(R.id.general_refresh_layout), -400);
        TestServers.await(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("综合资讯第11条", title(rv, 10));
        assertEquals("综合资讯第12条", title(rv, 11));

        // the search row searches this column
        page.findViewById(R.id.search_rl).performClick();
        // The search row must pass this column's id, 201, as "resourceid".
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("201", search.getStringExtra("resourceid"));
    }

    @Test
    public void aRowOfEachInfotypeOpensItsScreen() {
        List<Intent> opened = new ArrayList<>();
        // Resource 102 yields four rows and 209 yields two. Each is clicked once, and
        // getNextStartedActivity consumes the intent that click started, so opened keeps click
        // order.
        for (String id : new String[]{"102", "209"}) {
            WrapFragmentActivity page = openList(id, 0);
            RecyclerView rv = page.findViewById(R.id.general_recycler_view);
            TestServers.await(() -> rv.getAdapter().getItemCount() > 0);
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                row(rv, i).performClick();
                opened.add(shadowOf(page).getNextStartedActivity());
            }
        }
        // 102: article, photo album (4), link (5), video (6); 209: special topic list (8) and columns (9)
        assertEquals(6, opened.size());
        assertEquals(ArticleActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(PhotoBrowseActivity.class.getName(), opened.get(1).getComponent().getClassName());
        assertEquals(WebviewActivity.class.getName(), opened.get(2).getComponent().getClassName());
        assertEquals("http://www.app.example/pages/link.html", opened.get(2).getStringExtra("URL"));
        // A video row opens ArticleActivity too, told apart by its "VIDEO_URL" extra.
        assertEquals(ArticleActivity.class.getName(), opened.get(3).getComponent().getClassName());
        assertEquals("http://www.app.example/files/video1.mp4", opened.get(3).getStringExtra("VIDEO_URL"));
        // Both topic kinds travel in a "BUNDLE_ZT" bundle: TYPE 2 with ZT_ID "201" for the list,
        // and TYPE 1 with ZT_ID "2" for the columns.
        assertEquals(2, opened.get(4).getBundleExtra("BUNDLE_ZT").getInt("TYPE"));
        assertEquals("201", opened.get(4).getBundleExtra("BUNDLE_ZT").getString("ZT_ID"));
        assertEquals(1, opened.get(5).getBundleExtra("BUNDLE_ZT").getInt("TYPE"));
        assertEquals("2", opened.get(5).getBundleExtra("BUNDLE_ZT").getString("ZT_ID"));
    }

    @Test
    public void aBannerListShowsItsBannerAboveItsItems() {
        // commontype 2: the banner comes from resource 101
        WrapFragmentActivity page = openList("202", "2", "101", 0);
        RecyclerView rv = page.findViewById(R.id.general_recycler_view);
        // Two adapter items: the banner row at 0 and the single list item at 1. The test also
        // waits until row 0 really holds the banner view.
        TestServers.await(() -> rv.getAdapter().getItemCount() == 2 && row(rv, 0).findViewById(R.id.item_banner) != null);
        assertEquals("图片资讯一", title(rv, 1));
        // The Banner's first child is its ViewPager, whose adapter count is the number of
        // pictures.
        ViewPager banner = (ViewPager) ((Banner) row(rv, 0).findViewById(R.id.item_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        banner.getChildAt(0).performClick();
        Intent article = shadowOf(page).getNextStartedActivity();
        // A banner picture opens the article of its own entry (1001), separate from the list row's
        // entry (2201).
        assertEquals("1001", ((InfoEntry) article.getParcelableExtra("INFO_ENTITY")).getTitleId());
        row(rv, 1).performClick();
        article = shadowOf(page).getNextStartedActivity();
        assertEquals("2201", ((InfoEntry) article.getParcelableExtra("INFO_ENTITY")).getTitleId());

        // a refresh brings a third banner picture: a dot for each
        assertEquals(2, ((ViewGroup) row(rv, 0).findViewById(R.id.indicator_container)).getChildCount());
        // Copies entry 1001 as a new 1003 in the shared seed so the next refresh returns three
        // banner pictures. The copy is removed in finally.
        JsonArray infos = TestServers.start().portal.data().getAsJsonArray("infos");
        JsonObject third = null;
        for (JsonElement e : infos) {
            if ("1001".equals(e.getAsJsonObject().get("titleid").getAsString())) {
                third = e.getAsJsonObject().deepCopy();
            }
        }
        third.addProperty("titleid", "1003");
        infos.add(third);
        try {
            TestServers.pull(page.findViewById(R.id.general_refresh_layout), 400);
            TestServers.await(() -> ((ViewPager) ((Banner) row(rv, 0).findViewById(R.id.item_banner)).getChildAt(0)).getAdapter().getCount() == 3);
        } finally {
            infos.remove(third);
        }
        // The indicator rebuilds to match: 3 pictures, 3 dots.
        assertEquals(3, ((ViewGroup) row(rv, 0).findViewById(R.id.indicator_container)).getChildCount());
    }

    @Test
    public void voiceRowsPlayOneAtATimeAndCanBeTappedAgain() {
        // The adapter is built on the bare host with no fragment, so holders are created and bound
        // by hand below.
        InfoListDelegateAdapter adapter = new InfoListDelegateAdapter(new LinearLayoutHelper(), host);
        List<InfoEntry> voices = new ArrayList<>();
        View[] plays = new View[3];
        for (int i = 0; i < 3; i++) {
            InfoEntry voice = new InfoEntry();
            // Listtype "14" gives voice rows. Each row gets its own audio URL, voice0 to voice2.
            voice.setListType("14");
            voice.setAudioUrl("http://www.app.example/files/voice" + i + ".mp3");
            voices.add(voice);
        }
        adapter.setItems(voices);
        for (int i = 0; i < 3; i++) {
            // A throwaway FrameLayout serves as parent. The play view of each bound row is kept
            // for clicking.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            plays[i] = holder.itemView.findViewById(R.id.rl_iv_audio);
        }
        // players that refuse a call made in the wrong state, as on a device
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // voice0 can't be read; the others take a second to prepare
        ShadowMediaPlayer.addException(DataSource.toDataSource(voices.get(0).getAudioUrl()), new IOException());
        for (int i = 1; i < 3; i++) {
            // MediaInfo(60000, 1000) gives a 60-second clip with a 1000 ms preparation delay, so
            // preparation ends only after the looper is advanced.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voices.get(i).getAudioUrl()), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        }
        plays[0].performClick();
        // The IOException for voice0 must surface as this toast rather than a crash.
        assertEquals("音频播放失败", ShadowToast.getTextOfLatestToast());

        // a second tap while it prepares does not spoil it
        plays[1].performClick();
        plays[1].performClick();
        // Two seconds is more than the one-second preparation, so the prepared callback has run
        // before playing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(voices.get(1).playing);

        // the player left while preparing is let go: only the last one tapped plays
        plays[2].performClick();
        // Tapping voice2 and then voice1 before either finishes preparing must leave only voice1
        // playing. The voice2 player must not start afterwards.
        plays[1].performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(voices.get(1).playing);
        assertFalse(voices.get(2).playing);
    }
}
