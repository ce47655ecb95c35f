/*
 * Drives SearchActivity under Robolectric to check the keyword search, paging, opening a result
 * and the stored search history; TestServers.start() runs in setUp before each test. Each test
 * builds the activity with open(), which also caches the result and history lists, so open() must
 * run before search() or row(). The history test inserts entries into the history store before
 * open(), so the list is filled when the activity is created. History is checked both in the store
 * through AppManager and in the history list's adapter.
 */
package com.eldero.android.product.component.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.info.InfoEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity activity;
    private RecyclerView results;
    private RecyclerView history;

    @Before
    public void servers() {
        TestServers.start();
    }

    /**
     * Builds a fresh activity and points both list fields into that instance, so a later open()
     * replaces all three.
     */
    private void open() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        results = activity.findViewById(R.id.general_recycler_view);
        history = activity.findViewById(R.id.search_history_rv);
    }

    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.search_et)).setText(keyword);
        activity.findViewById(R.id.search_tv).performClick();
    }

    /**
     * Measures and lays the list out at a fixed 480 by 800 first, so rows for the current adapter
     * data and scroll position exist before findViewByPosition; a position that is not laid out
     * gives null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }


    @Test
    public void emptyKeywordToastsAndSearchesNothing() {
        open();
        // Spaces only: the keyword counts as empty, so the first search toast is expected and
        // nothing is written to history.
        search("  ");
        assertEquals(activity.getString(R.string.search_toast_one), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppManager.getInstance().getSearchHistoryHelper().loadAll().size());
    }

    @Test
    public void keywordFindsItemsOnceInHistoryNextPageAppendsAndResultOpens() {
        open();
        search("综合资讯");
        // seed: 12 titles "综合资讯第N条", 10 a page
        TestServers.await(() -> results.getAdapter().getItemCount() == 10 && results.isShown());
        row(results, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", ((InfoEntry) next.getParcelableExtra("INFO_ENTITY")).getTitleId());
        // Searching the same keyword again must not add a second history entry, so the store and
        // the adapter both still hold one.
        search("综合资讯");
        TestServers.await(results::isShown);
        assertEquals(1, AppManager.getInstance().getSearchHistoryHelper().loadAll().size());
        assertEquals(1, history.getAdapter().getItemCount());

        // Scrolling to row 9 and laying it out puts the list at its end, so the pull on the
        // refresh layout asks for the next page; with 12 seeded items at 10 a page, the second
        // page adds 2, for 12 in all.
        results.scrollToPosition(9);
        row(results, 9);
        TestServers.pull(activity.findViewById(R.id.general_refresh_layout), -400);
        TestServers.await(() -> results.getAdapter().getItemCount() == 12);
        // Row 11 exists only after scrolling to it and the layout row() forces; it holds the last
        // title of the second page.
        results.scrollToPosition(11);
        assertEquals("综合资讯第12条", ((TextView) row(results, 11).findViewById(R.id.infolist_item_title)).getText().toString());
    }

    @Test
    public void historyNewestFirstFillsTheBoxComesBackAndIsDeleted() {
        // The entry with the larger third argument is expected in row 0, ahead of the one inserted
        // first.
        AppManager.getInstance().getSearchHistoryHelper().insert(new SearchHistory(null, "焦点", 1L));
        AppManager.getInstance().getSearchHistoryHelper().insert(new SearchHistory(null, "综合资讯", 2L));
        open();
        TextView first = (TextView) row(history, 0).findViewById(R.id.item_history_tv);
        assertEquals("综合资讯", first.getText().toString());

        // Tapping a history row puts its keyword in the box; the test then taps search_tv itself
        // to search.
        row(history, 0).performClick();
        EditText box = activity.findViewById(R.id.search_et);
        assertEquals("综合资讯", box.getText().toString());
        activity.findViewById(R.id.search_tv).performClick();
        TestServers.await(() -> results.getAdapter().getItemCount() == 10 && !history.isShown());
        // the box's clear icon brings the history back
        long t = SystemClock.uptimeMillis();
        // obtain takes down time, event time, action, x, y and meta state; x is the width minus
        // one and y is 1, a point at the box's right edge.
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, box.getWidth() - 1, 1, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_ll).getVisibility());
        assertEquals(2, history.getAdapter().getItemCount());
        // a new keyword goes on top; a row bound before it still fills its own keyword
        search("专题");
        // At this point the history holds three keywords, newest first: 专题, 综合资讯, 焦点, so row 1
        // holds 综合资讯.
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, box.getWidth() - 1, 1, 0));
        row(history, 1).performClick();
        assertEquals("综合资讯", box.getText().toString());

        row(history, 0).findViewById(R.id.item_delete_iv).performClick();
        assertEquals("焦点", AppManager.getInstance().getSearchHistoryHelper().loadAll().get(0).getKeyword());
        // Clearing empties the store and the adapter and hides the whole history panel; assertNull
        // with a message turns a panel that is still shown into a failure that names it.
        activity.findViewById(R.id.clear_history_tv).performClick();
        assertEquals(0, AppManager.getInstance().getSearchHistoryHelper().loadAll().size());
        assertEquals(0, history.getAdapter().getItemCount());
        assertNull(activity.findViewById(R.id.history_ll).isShown() ? "history still shown" : null);
    }
}
