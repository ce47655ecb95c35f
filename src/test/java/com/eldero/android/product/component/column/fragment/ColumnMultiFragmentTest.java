/*
 * Tests for the page of a column whose children are sub-columns: rows loaded from the stub server
 * into column_rv. A row that has children opens a deeper ColumnMultiActivity, and a leaf opens its
 * own column page. A category without rows shows the no-data text. Robolectric records started
 * intents instead of launching them, so each step rebuilds the next screen from
 * getNextStartedActivity.
 */
package com.eldero.android.product.component.column.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.column.activity.ColumnMultiActivity;
import com.eldero.android.product.component.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColumnMultiFragmentTest {

    /**
     * A bare activity that only serves as the starter for the column page.
     */
    private WrapFragmentActivity host;

    @Before
    public void setUp() {
        TestServers.start();
        host = Robolectric.buildActivity(WrapFragmentActivity.class).setup().get();
    }

    /** The page of a column of sub-columns (resourcetype 1, inventtype 1). */
    private WrapFragmentActivity openColumn(String id) {
        ResourceItem column = new ResourceItem();
        column.setResourceId(id);
        column.setResourceName("服务");
        column.setResourceType("1");
        column.setInventType("1");
        // startColumn only records an intent on host; the next line builds the recorded screen.
        WrapFragmentActivity.startColumn(host, column);
        return Robolectric.buildActivity(WrapFragmentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * measure(0, 0) uses unspecified specs and layout gives a 1000x2000 frame, so every row gets a
     * view holder; a row that did not fit would have none, and the loop would throw.
     */
    private static List<String> names(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_mult_tv)).getText().toString());
        }
        return names;
    }

    @Test
    public void aRowOpensItsNextLevelAndALeafOpensItsColumnPage() {
        // Column "3" has two sub-columns in the seed.
        WrapFragmentActivity page = openColumn("3");
        RecyclerView rv = page.findViewById(R.id.column_rv);
        TestServers.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(List.of("办事指南", "政策文件"), names(rv));
        assertEquals(View.GONE, page.findViewById(R.id.column_nodata_tv).getVisibility());

        // Row 0 has children, so the click opens the next level as a ColumnMultiActivity.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ColumnMultiActivity.class.getName(), next.getComponent().getClassName());
        ColumnMultiActivity level2 = Robolectric.buildActivity(ColumnMultiActivity.class, next).setup().get();
        RecyclerView rv2 = level2.findViewById(R.id.column_rv);
        TestServers.await(() -> rv2.getAdapter().getItemCount() == 2);
        assertEquals(List.of("个人办事", "企业办事"), names(rv2));

        // At the second level, row 1 is a leaf, so the click opens WrapFragmentActivity with the
        // column's ResourceItem under "COLUMN_ENTITY" inside the "BUNDLE_COLUMN" bundle.
        rv2.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent leaf = shadowOf(level2).getNextStartedActivity();
        assertEquals(WrapFragmentActivity.class.getName(), leaf.getComponent().getClassName());
        ResourceItem item = leaf.getBundleExtra("BUNDLE_COLUMN").getParcelable("COLUMN_ENTITY");
        assertEquals("312", item.getResourceId());
    }

    @Test
    public void aCategoryWithoutRowsShowsTheNoDataText() {
        // The server has no rows for "999", so the no-data text shows once loading ends, and the
        // progress bar is hidden.
        WrapFragmentActivity page = openColumn("999");
        TestServers.await(() -> page.findViewById(R.id.column_nodata_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.column_progressbar).getVisibility());
    }
}
