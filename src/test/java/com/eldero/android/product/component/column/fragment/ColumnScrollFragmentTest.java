/*
 * Tests for the tabbed column page: the tabs come from the server's sub-columns of channel "2",
 * and each tab gets a page fragment chosen by its column type. The column manager dialog lets the
 * user delete and re-add tabs, and its changes must still be there after the dialog is closed and
 * opened again. titles reads pager titles and names lays out a grid and reads one text per row.
 * Both tests wait for the five seeded tabs before they act.
 */
package com.eldero.android.product.component.column.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.eldero.android.jssdklib.intent.WebviewFragment;
import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.column.adapter.ColumnTabPagerAdapter;
import com.eldero.android.product.component.columnwithinfo.ColumnInfoListFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListBannerFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColumnScrollFragmentTest {

    @Before
    public void setUp() {
        TestServers.start();
    }

    /**
     * Every position must have a non-null page title, or toString throws.
     */
    private static List<String> titles(PagerAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i).toString());
        }
        return titles;
    }

    /**
     * Lays out a 1000x3000 frame first, so each position has a view holder to read from.
     */
    private static List<String> names(RecyclerView rv, int textId) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return names;
    }

    @Test
    public void specialTopicShowsTheChannelsTabsFromTheServer() {
        // a special topic of type 1 is the tabbed page of channel "2"
        WrapFragmentActivity host = Robolectric.buildActivity(WrapFragmentActivity.class).setup().get();
        WrapFragmentActivity.startZt(host, "2", "资讯", 1, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        WrapFragmentActivity activity = Robolectric.buildActivity(WrapFragmentActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.column_vp);
        TabLayout tabs = activity.findViewById(R.id.column_tl);
        TestServers.await(() -> tabs.getTabCount() == 5);

        // Titles follow the server's order, and each page type is checked by index; index 2 is not
        // checked.
        assertEquals(List.of("综合", "图片", "视频", "专栏", "应用"), titles(pager.getAdapter()));
        ColumnTabPagerAdapter adapter = (ColumnTabPagerAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof InfoListFragment);
        assertTrue(adapter.getItem(1) instanceof InfoListBannerFragment);
        assertTrue(adapter.getItem(3) instanceof ColumnInfoListFragment);
        assertTrue(adapter.getItem(4) instanceof WebviewFragment);
        // The tab's custom view is itself the TextView.
        assertEquals("综合", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
    }

    @Test
    public void columnManagerDeleteAndAddAreKeptAfterReopening() throws Exception {
        WrapFragmentActivity activity = Robolectric.buildActivity(WrapFragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.wrap_fl, ColumnScrollFragment.newInstance("2", "资讯", true, true)).commitNow();
        TabLayout tabs = activity.findViewById(R.id.column_tl);
        TestServers.await(() -> tabs.getTabCount() == 5);

        activity.findViewById(R.id.column_more_iv).performClick();
        // The dialog is added later and found by its "managerColumn" tag, so the test waits for
        // it.
        TestServers.await(() -> activity.getSupportFragmentManager().findFragmentByTag("managerColumn") != null);
        ColumnManagerDialogFragment dialog = (ColumnManagerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("managerColumn");
        TestServers.await(() -> dialog.mineRv.getAdapter() != null);
        // The edit button turns on edit mode, where the delete icons in the grid act.
        dialog.editTv.performClick();
        // delete 图片 and then 视频 (both land at the top of "more"), then add 视频 back
        names(dialog.mineRv, R.id.item_name_tv); // lays the grid out
        // Position 1 holds 图片 first; once it is deleted, 视频 moves up to position 1, so the same
        // position is clicked again after a fresh layout.
        dialog.mineRv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_delete_iv).performClick();
        names(dialog.mineRv, R.id.item_name_tv);
        dialog.mineRv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_delete_iv).performClick();
        // Each deleted column goes to the top of "more", so the later one, 视频, comes first.
        assertEquals(List.of("视频", "图片"), names(dialog.moreRv, R.id.item_more_tv));
        // Deletions reach the tab bar at once: 5 - 2 = 3 tabs.
        assertEquals(3, tabs.getTabCount());
        SystemClock.sleep(1000); // a pause past the double-tap guard
        // Tapping 视频 at the top of "more" appends it to the end of the grid and brings the tab
        // count back to 4.
        dialog.moreRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(List.of("综合", "专栏", "应用", "视频"), names(dialog.mineRv, R.id.item_name_tv));
        assertEquals(4, tabs.getTabCount());

        dialog.closeIv.performClick();
        // Waiting until the dialog is removed makes the next tap open it fresh.
        TestServers.await(() -> !dialog.isAdded());
        activity.findViewById(R.id.column_more_iv).performClick();
        // These checks read fields of the dialog object found earlier, so the reopen is expected
        // to show that same instance with reloaded lists.
        TestServers.await(() -> dialog.moreRv.getAdapter() != null && dialog.moreRv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("图片"), names(dialog.moreRv, R.id.item_more_tv));
        // the added column keeps its place at the end of the grid
        assertEquals(List.of("综合", "专栏", "应用", "视频"), names(dialog.mineRv, R.id.item_name_tv));
    }

}
