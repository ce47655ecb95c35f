/*
 * Tests for the page of columns with items, opened for column 204. Its list starts with a banner
 * row, then each column's header followed by its first items. Taps on the banner and on a header's
 * "more" open an article and a column page. A changed column list from the server replaces the
 * cached one in the resource store. Callbacks that get a status message instead of entries leave
 * the stored data alone. rows flattens the laid-out list into text, and openColumnsWithItems
 * starts the page through the host activity.
 */
package com.eldero.android.product.component.columnwithinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.R;
import com.eldero.android.product.ResourceBeanDao;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.resource.ResourceItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColumnInfoListFragmentTest {

    /** Header rows as "[name]", then item titles, in list order. */
    private static List<String> rows(RecyclerView rv) {
        // Only attached children are read, not every adapter item, so the 5000-high layout must
        // hold all rows; rows with neither id, such as the banner, are skipped.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView header = rv.getChildAt(i).findViewById(R.id.class_title);
            TextView title = rv.getChildAt(i).findViewById(R.id.infolist_item_title);
            if (header != null) {
                rows.add("[" + header.getText() + "]");
            } else if (title != null) {
                rows.add(title.getText().toString());
            }
        }
        return rows;
    }

    private WrapFragmentActivity host;

    @Before
    public void setUp() {
        TestServers.start();
        host = Robolectric.buildActivity(WrapFragmentActivity.class).setup().get();
    }

    /**
     * Resource type "1" with invent type "2" describes this column; startColumn only records the
     * intent on host, which the return line then builds.
     */
    private WrapFragmentActivity openColumnsWithItems() {
        ResourceItem column = new ResourceItem();
        column.setResourceId("204");
        column.setResourceName("专栏");
        column.setResourceType("1");
        column.setInventType("2");
        WrapFragmentActivity.startColumn(host, column);
        return Robolectric.buildActivity(WrapFragmentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void eachColumnShowsItsFirstItemsUnderItsHeaderBelowTheBanner() throws Exception {
        WrapFragmentActivity page = openColumnsWithItems();
        RecyclerView rv = page.findViewById(R.id.general_recycler_view);
        // The rows and the banner can arrive separately, so the wait needs both: four text rows
        // and a banner in child 0.
        TestServers.await(() -> rows(rv).size() == 4 && rv.getChildAt(0).findViewById(R.id.item_banner) != null);

        assertEquals(List.of("[经济]", "经济运行情况", "[社会]", "社会民生新闻"), rows(rv));
        assertEquals(View.GONE, page.findViewById(R.id.search_rl).getVisibility());
        // the banner shows the first column's banner resource (101)
        ViewPager banner = (ViewPager) ((Banner) rv.getChildAt(0).findViewById(R.id.item_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Tapping the banner's first child opens ArticleActivity with the InfoEntry under
        // "INFO_ENTITY".
        banner.getChildAt(0).performClick();
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", ((InfoEntry) article.getParcelableExtra("INFO_ENTITY")).getTitleId());

        // "more" on a header opens that column's own page (after a pause past the double-tap guard)
        SystemClock.sleep(1000);
        // Scans children until one has class_more; the first header found belongs to 经济, whose
        // page is resource 401. With no such child, getChildAt would run out and the loop would
        // throw.
        View header = null;
        for (int i = 0; header == null; i++) {
            header = rv.getChildAt(i).findViewById(R.id.class_more);
        }
        header.performClick();
        ResourceItem opened = shadowOf(page).getNextStartedActivity().getBundleExtra("BUNDLE_COLUMN").getParcelable("COLUMN_ENTITY");
        assertEquals("401", opened.getResourceId());

        // banner entries that come again keep a single banner on top
        int count = rv.getAdapter().getItemCount();
        ((ColumnInfoListFragment) page.getSupportFragmentManager().findFragmentById(R.id.wrap_fl)).showMoreInfos(new ArrayList<>());
        // Comparing the adapter's full item count, not just the laid-out rows, also covers rows
        // that are off screen.
        assertEquals(count, rv.getAdapter().getItemCount());
    }

    @Test
    public void changedColumnsReplaceTheCachedOnes() {
        // Finds the live seed entry for resource "402" so it can be renamed; if it were missing,
        // the later addProperty would throw.
        JsonObject social = null;
        for (JsonElement e : TestServers.start().portal.data().getAsJsonArray("resources")) {
            if ("402".equals(e.getAsJsonObject().get("resourceid").getAsString())) {
                social = e.getAsJsonObject();
            }
        }
        openColumnsWithItems();
        // The value under "cates_204" stays at the "-1" default until the first category answer is
        // stored; the second open must store a different value.
        TestServers.await(() -> !"-1".equals(SpHelper.getInstance().getString("cates_204", "-1")));
        String flag = SpHelper.getInstance().getString("cates_204", "-1");
        social.addProperty("resourcename", "民生");
        try {
            openColumnsWithItems();
            TestServers.await(() -> !flag.equals(SpHelper.getInstance().getString("cates_204", "-1")));
        } finally {
            social.addProperty("resourcename", "社会");
        }
        List<ResourceItem> cached = AppManager.getInstance().getResourceDao().queryBuilder()
                .where(ResourceBeanDao.Properties.CateId.eq("204")).build().list();
        // Exactly two cached rows for category 204 remain, so the new answer replaced the old rows
        // instead of being added to them.
        assertEquals(2, cached.size());
    }

    @Test
    public void aStatusMessageInsteadOfEntriesLeavesTheColumnsAlone() {
        // A status answer holding a modecode and a message instead of entries.
        String modecode = "{\"modecode\":\"1\",\"message\":\"no data\"}";
        ColumnInfoPresenter presenter = new ColumnInfoPresenter();
        // Each callback is called directly with the same message, so no request is made.
        new InfoListCallback(presenter, "101").onSuccess(modecode);
        new InfoListAllCallback(presenter, new StringBuilder("401,402"), new ArrayList<>()).onSuccess(modecode);
        new CateSaveCallback(presenter, "204", "-1").onSuccess(modecode);
        // The key for resource 101 still reads its default, so nothing was stored for it.
        assertEquals("-1", SpHelper.getInstance().getString("infolist_101", "-1"));
    }
}
