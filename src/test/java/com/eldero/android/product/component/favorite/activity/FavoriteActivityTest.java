/*
 * One test: FavoriteActivity starts empty, and a favourite saved through CollectRepository while
 * the screen is in the background appears as a row after the screen resumes. Tapping that row
 * opens ArticleActivity with the saved entry.
 */
package com.eldero.android.product.component.favorite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.collect.CollectRepository;
import com.eldero.android.product.component.info.InfoEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    @Test
    public void emptyThenListsTheSavedFavouriteWhichOpens() {
        ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
        FavoriteActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.general_recycler_view);
        // An empty list hides the refresh layout, so this wait marks the empty state.
        TestServers.await(() -> activity.findViewById(R.id.general_refresh_layout).getVisibility() == View.GONE);

        // an article favourited on its page while this screen is in the background
        InfoEntry entry = new InfoEntry();
        entry.setTitleId("2001");
        entry.setResourceId("201");
        entry.setTitleText("综合资讯第1条");
        entry.setInfoType("");
        entry.setListType("2");
        new CollectRepository().saveCollect(entry);
        // Waits until the store holds the one entry, so the reload on resume can find it.
        TestServers.await(() -> AppManager.getInstance().getInfoDao().loadAll().size() == 1);
        // Pausing and resuming makes the screen load its list again.
        controller.pause().resume();
        TestServers.await(() -> list.getAdapter().getItemCount() == 1 && list.isShown());

        // Exact specs give the list a size, so row 0 has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        // The article page gets the entry as a parcelable under "INFO_ENTITY".
        InfoEntry opened = next.getParcelableExtra("INFO_ENTITY");
        assertNotNull(opened);
        assertEquals("2001", opened.getTitleId());
    }
}
