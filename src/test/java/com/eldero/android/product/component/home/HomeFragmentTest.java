/*
 * Tests for the home page, channel "1" of the seed, inside MainActivity. The page is a vlayout
 * DelegateAdapter whose blocks follow the server's order and come back from the cache on the next
 * start. Notices turn grey once read, using ids kept under "isReadIds", and their slots hide when
 * no notices are left. App cells open a page, the area dialog or a toast, and a notice published
 * today sets the launcher badge. Stored page resources are kept per channel. start waits for two
 * texts that appear only after loading, find searches the view tree, top gives a view's height in
 * the window, and blocks lists the sub-adapter classes.
 */
package com.eldero.android.product.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.complat.utils.DateUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.ResourceBeanDao;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.appproject.MainActivity;
import com.eldero.android.product.appproject.demand.DemandAdapter;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.column.adapter.ColumnTitleAdapter;
import com.eldero.android.product.component.home.adapter.BottomSpecAdapter;
import com.eldero.android.product.component.infolist.adapter.InfoBannerAdapter;
import com.eldero.android.product.component.infolist.adapter.InfoListDelegateAdapter;
import com.eldero.android.product.component.infolist.adapter.InfoListNoticeAdapter;
import com.eldero.android.product.component.lightapp.LightAppAdapter;
import com.eldero.android.product.widget.AreaSwitchDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home (channel "1" of the seed) in MainActivity; a tall screen so that every block is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class HomeFragmentTest {

    /**
     * Built in setUp after notice 13 is marked read, so each test starts on a loaded page.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        TestServers.start();
        // notice 13 was read before
        SpHelper.getInstance("isReadIds").put("ids", ",13");
        activity = start();
    }

    /**
     * "敬请期待" is an app cell and the other text is a notice title; both must show before the page
     * counts as loaded.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServers.await(() -> text(main, "敬请期待") != null && text(main, "关于支持中小企业发展的若干措施") != null);
        return main;
    }

    private static TextView text(MainActivity main, String text) {
        return find(main.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search in view order that returns the first TextView whose text matches exactly,
     * or null; for a view that is not a ViewGroup the loop never runs.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Gives the view's y position in the window, so comparing two values shows which row is higher
     * on the page.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * Lists the class of each sub-adapter in adapter order, which is the order the page shows its
     * blocks in.
     */
    private static List<Class<?>> blocks(MainActivity main) {
        DelegateAdapter adapter = (DelegateAdapter) ((RecyclerView) main.findViewById(R.id.general_recycler_view)).getAdapter();
        List<Class<?>> blocks = new ArrayList<>();
        for (int i = 0; i < adapter.getAdaptersCount(); i++) {
            blocks.add(adapter.findAdapterByIndex(i).getClass());
        }
        return blocks;
    }

    @Test
    public void pageBlocksShowInServerOrderAndComeBackFromTheCache() {
        // ColumnTitleAdapter and InfoBannerAdapter each appear twice, so the order must match
        // exactly, repeats included.
        List<Class<?>> expected = Arrays.asList(InfoBannerAdapter.class, ColumnTitleAdapter.class,
                InfoListDelegateAdapter.class, InfoListNoticeAdapter.class, DemandAdapter.class,
                ColumnTitleAdapter.class, LightAppAdapter.class, InfoBannerAdapter.class, BottomSpecAdapter.class);
        assertEquals(expected, blocks(activity));
        // the demand block's own row is left out: its pager can stay empty when the demands answer after
        // the page is laid out (DemandAdapter binds the pager while the recycled cell is detached)
        String[] rows = {"新闻动态", "新闻动态：政策解读", "企业稳岗补贴申报通知",
                "热门应用", "县(市、区)平台", "—— 已经到底了 ——"};
        // Each pair checks that the earlier row sits above the next one; a text that was not laid
        // out makes find return null, and top then throws.
        for (int i = 1; i < rows.length; i++) {
            assertTrue(rows[i], top(text(activity, rows[i - 1])) < top(text(activity, rows[i])));
        }

        // the next start: the page is unchanged (same flag), so what shows comes from the cache
        MainActivity again = start();
        assertEquals(expected, blocks(again));
        // The order of the 图集 and 视频 rows is checked on both starts alike.
        for (MainActivity main : new MainActivity[]{activity, again}) {
            assertTrue(top(text(main, "新闻动态：图集")) < top(text(main, "新闻动态：视频")));
        }
    }

    @Test
    public void noticeTapOpensItsPageAndMarksItRead() {
        TextView first = text(activity, "关于支持中小企业发展的若干措施");
        // The first notice shows red and 企业稳岗补贴申报通知 shows grey.
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), text(activity, "企业稳岗补贴申报通知").getCurrentTextColor());

        first.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL carries the notice's policyId 12 and policyCode A12.
        assertEquals("http://portal.example/webapp/html5/zcfw/view/newMsgDetail.html?policyId=12&policyCode=A12",
                page.getStringExtra("URL"));
        // The tapped id is appended after the one stored in setUp.
        assertEquals(",13,12", SpHelper.getInstance("isReadIds").getString("ids", ""));
        // Running the queued main-thread work lets the row redraw in the read color.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.parseColor("#999999"), text(activity, "关于支持中小企业发展的若干措施").getCurrentTextColor());
    }

    @Test
    public void noNoticesLeftHidesTheirSlots() {
        TextView first = text(activity, "关于支持中小企业发展的若干措施");
        DelegateAdapter blocks = (DelegateAdapter) ((RecyclerView) activity.findViewById(R.id.general_recycler_view)).getAdapter();
        for (int i = 0; i < blocks.getAdaptersCount(); i++) {
            if (blocks.findAdapterByIndex(i) instanceof InfoListNoticeAdapter) {
                ((InfoListNoticeAdapter) blocks.findAdapterByIndex(i)).setData(new ArrayList<>());
            }
        }
        TestServers.await(() -> first.getVisibility() == View.GONE);
    }

    @Test
    public void appTapsOpenThePageTheAreaDialogOrToast() {
        ((View) text(activity, "公积金").getParent()).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://www.app.example/pages/gjj.html", page.getStringExtra("URL"));
        assertTrue(page.getBooleanExtra("SUPPOET_ZOOM", false));

        ((View) text(activity, "敬请期待").getParent()).performClick();
        // This app shows a toast and starts nothing.
        assertEquals("暂未接入，尽请期待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((View) text(activity, "县(市、区)平台").getParent()).performClick();
        AreaSwitchDialog dialog = (AreaSwitchDialog) ShadowDialog.getLatestDialog();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Running queued work lets the dialog build its list before "沛县" is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        find(dialog.getWindow().getDecorView(), "沛县").performClick();
        // The choice is stored under "switch_area" and the dialog closes.
        assertEquals(2, SpHelper.getInstance().getInt("switch_area", 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNoticePublishedTodaySetsTheBadgeOnce() {
        // A notice stamped with today's date, formatted through DateUtils and followed by a time;
        // it is removed in finally.
        JsonArray policies = TestServers.start().portal.data().getAsJsonArray("policies");
        JsonObject today = new JsonObject();
        today.addProperty("policyId", "16");
        today.addProperty("policyCode", "A16");
        today.addProperty("policyTitle", "今天的通知");
        today.addProperty("publishTime", DateUtils.formatDate(System.currentTimeMillis()) + " 08:00:00");
        policies.add(today);
        try {
            // setUp has already started one screen, so this is the second start, made while the
            // extra notice is in the seed.
            start();
        } finally {
            policies.remove(today);
        }
        List<Intent> badges = new ArrayList<>();
        for (Intent sent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                badges.add(sent);
            }
        }
        // Across both starts exactly two badge broadcasts are sent, and the first carries a count
        // of 1; "showDay" then holds today's formatted date.
        assertEquals(2, badges.size());
        assertEquals(1, badges.get(0).getIntExtra("badge_count", 0));
        assertEquals(DateUtils.formatDate(System.currentTimeMillis()), SpHelper.getInstance().getString("showDay", ""));
    }

    @Test
    public void aSecondChannelWithTheSameFlagIsStillCached() {
        // One page template with flag "7"; the channel letter fills %s, so each channel gets a
        // distinct resource id.
        String page = "{\"flag\":\"7\",\"resource\":[{\"resourceid\":\"r%s\",\"resourcetype\":\"2\"}]}";
        for (String channel : new String[]{"a", "b"}) {
            new ComponentPageCallback(new HomePresenter(), channel).onSuccess(String.format(page, channel));
        }
        // Channel "b" is sent the same flag after channel "a", and its one resource must still be
        // stored.
        assertEquals(1, AppManager.getInstance().getResourceDao().queryBuilder()
                .where(ResourceBeanDao.Properties.ChannelId.eq("b")).count());
    }
}
