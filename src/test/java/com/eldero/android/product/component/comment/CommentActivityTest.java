/*
 * Tests for CommentActivity opened for an article through its TITLE_ID, RESOURCE_ID and CTYPE
 * extras against the stub server. They send a comment from the write dialog, check that an empty
 * one is refused with a toast, and raise a comment's praise count, which a second tap leaves
 * unchanged. row lays the list out at a fixed 480x800 so that rows have view holders.
 */
package com.eldero.android.product.component.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Before
    public void setUp() {
        TestServers.start();
    }

    private CommentActivity open(String titleId, String resourceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("TITLE_ID", titleId).putExtra("RESOURCE_ID", resourceId).putExtra("CTYPE", "1");
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    /** A row's view, after laying the list out as a frame would. */
    private static View row(RecyclerView list, int position) {
        // Exact specs give the list a real size, so the rows that fit in 800 get holders; a
        // position outside it would have none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void sentCommentAppearsAndEmptyOneIsRefused() {
        // seed: article 2002 has no comments yet
        CommentActivity activity = open("2002", "201");
        RecyclerView list = activity.findViewById(R.id.general_recycler_view);
        // a pull up before the first answer, on the still empty list, only ends the load-more
        TestServers.pull(activity.findViewById(R.id.general_refresh_layout), -400);
        // The progress bar is hidden only after the first answer arrives, so the list is settled
        // from here on.
        TestServers.await(() -> activity.findViewById(R.id.comment_progressbar).getVisibility() == View.GONE);

        // the "write a comment" bar below the list (XML onClick writeOnClick)
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The write bar is the last child of the layout's root; its click opens the dialog that
        // getLatestDialog returns.
        root.getChildAt(root.getChildCount() - 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with an empty field only shows comment_toast_one; the dialog stays open and
        // is reused below.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(activity.getString(R.string.comment_toast_one), ShadowToast.getTextOfLatestToast());

        // nanoTime makes the text unique across runs, so the row cannot match an older comment.
        String text = "新评论" + System.nanoTime();
        ((EditText) dialog.findViewById(R.id.comment_edit)).setText(" " + text + " ");
        dialog.findViewById(R.id.submit).performClick();
        // Waits for the single new row and for the list to be shown in place of the empty state.
        TestServers.await(() -> list.getAdapter().getItemCount() == 1 && list.isShown());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(text, rowText(list, 0, R.id.comment_item_content));
    }

    @Test
    public void praiseRaisesTheCountOnce() {
        // seed: article 2001's newest comment (912) has 12 praises
        CommentActivity activity = open("2001", "201");
        RecyclerView list = activity.findViewById(R.id.general_recycler_view);
        TestServers.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("12", rowText(list, 0, R.id.comment_item_parisenum));

        row(list, 0).findViewById(R.id.comment_item_parise).performClick();
        // The count changes only after the server answers, so the test waits for "13".
        TestServers.await(() -> "13".equals(rowText(list, 0, R.id.comment_item_parisenum)));

        // a praised row only says so
        row(list, 0).findViewById(R.id.comment_item_parise).performClick();
        assertEquals(activity.getString(R.string.parise_already), ShadowToast.getTextOfLatestToast());
        assertEquals("13", rowText(list, 0, R.id.comment_item_parisenum));
    }
}
