/*
 * Tests the message screen against TestServers: paging, the local greenDAO cache of category "m"
 * entries, and opening an article. The second test calls RefreshCallback directly to check that
 * every group in one response is cached.
 */
package com.eldero.android.product.component.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.info.InfoEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * Scrolls to the row and then measures and lays out at a fixed 480x800, so findViewByPosition
     * returns a view for that row.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Counts cached entries whose category is "m" in the InfoBean table.
     */
    private static long cached() {
        return AppManager.getInstance().getInfoDao().queryBuilder().where(InfoBeanDao.Properties.Category.eq("m")).count();
    }

    @Test
    public void refreshReplacesTheCacheMoreFollowsBySendTimeAndATapOpens() {
        TestServers.start();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.general_recycler_view);
        View refresh = activity.findViewById(R.id.general_refresh_layout);

        // seed: 14 push messages, newest sent first, 10 a page; the cache holds the first page
        TestServers.await(() -> list.getAdapter().getItemCount() == 10 && cached() == 10);
        row(list, 9);
        TestServers.pull(refresh, -400);
        TestServers.await(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("推送消息二", ((TextView) row(list, 13).findViewById(R.id.infolist_item_title)).getText().toString());
        // Loading more adds rows 11 to 14 to the screen only; the cache stays at the first page.
        assertEquals(10, cached());

        row(list, 0);
        // A pull-down refresh drops back to the first 10 rows and replaces the cache, which again
        // holds 10 rather than 24.
        TestServers.pull(refresh, 400);
        TestServers.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, cached());
        row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        // The top row after refresh is the newest message, 2001, passed as "INFO_ENTITY".
        assertEquals("2001", ((InfoEntry) next.getParcelableExtra("INFO_ENTITY")).getTitleId());
    }

    @Test
    public void aRefreshOfTwoGroupsCachesTheMessagesOfBoth() {
        TestServers.start();
        // Two groups with 2 and 1 titles; a cache of 3 shows that both groups are stored, not just
        // the first.
        new RefreshCallback(new MessagePresenter()).onSuccess("{\"flag\": \"1\", \"resource\": ["
                + "{\"resourceid\": \"push\", \"resourcetitle\": [{\"titleid\": \"1\"}, {\"titleid\": \"2\"}]},"
                + "{\"resourceid\": \"notice\", \"resourcetitle\": [{\"titleid\": \"3\"}]}]}");
        assertEquals(3, cached());
    }
}
