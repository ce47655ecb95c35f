package com.eldero.android.product.component.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.info.InfoEntry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    /**
     * Kept so a test can move the activity through its lifecycle after setup.
     */
    private ActivityController<ArticleActivity> controller;
    private ArticleActivity activity;

    @Before
    public void setUp() {
        TestServers.start();
        controller = open();
        activity = controller.setup().get();
    }

    private static ActivityController<ArticleActivity> open() {
        // seed: article 2001 in resource 201, with 12 comments
        InfoEntry entry = new InfoEntry();
        entry.setTitleId("2001");
        entry.setResourceId("201");
        entry.setTitleText("综合资讯第1条");
        entry.setInfoType("");
        entry.setListType("2");
        // The comment badge and iscommentr1 checked in bodyAndCommentCountShow run on this entry,
        // with isComment set to 1.
        entry.setIsComment(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
                .putExtra("INFO_ENTITY", entry).putExtra("FROM", "");
        return Robolectric.buildActivity(ArticleActivity.class, intent);
    }

    /**
     * Counts stored rows for article 2001 in category f: 1 after the first favourite tap, 0 after
     * the second.
     */
    private long favouriteRows() {
        return AppManager.getInstance().getInfoDao().queryBuilder()
                .where(InfoBeanDao.Properties.TitleId.eq("2001"), InfoBeanDao.Properties.Category.eq("f"))
                .build().list().size();
    }

    @Test
    public void bodyAndCommentCountShow() {
        WebView webView = ((ArticleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.wrap_fl)).webView;
        TextView badge = activity.findViewById(R.id.comment_num_txt);
        // Waits until both the loaded body and the visible comment badge are in, since neither is
        // there when setup returns.
        TestServers.await(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null && badge.getVisibility() == View.VISIBLE);

        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>综合资讯第1条</p><p>正文内容。</p>"));
        assertTrue(html.contains("摘要 1"));
        assertEquals("12", badge.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iscommentr1).getVisibility());
        // back from the comments or the pictures, the body is still there
        controller.pause().stop().restart().start().resume();
        assertNotNull(webView.getParent());
    }

    @Test
    public void aBodyPictureOpensAtItsPlaceAmongThePictures() {
        WebView webView = ((ArticleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.wrap_fl)).webView;
        String line = "file:///android_asset/images/line.png";
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "js://webview?arg1="
                + Uri.encode("a.jpg;" + line + ";b.jpg;" + line + ";c.jpg") + "&arg2=c.jpg&arg3=" + Uri.encode("i.jpg;综合资讯第1条"));
        Bundle pictures = shadowOf(activity).getNextStartedActivity().getBundleExtra("PIC");
        assertEquals("[a.jpg, b.jpg, c.jpg]", pictures.getStringArrayList("PIC_IMGS").toString());
        assertEquals(2, pictures.getInt("CUR_POSITION"));
    }

    @Test
    public void aLinkThatNoAppTakesLeavesTheArticleOpen() {
        WebView webView = ((ArticleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.wrap_fl)).webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // With checkActivities on, starting an intent that no activity resolves throws; true here
        // means the client handled the URL itself and the article stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "nosuchapp://page"));
    }

    @Test
    public void aLoadThatFailsIsToldInAToast() {
        // without its infos the content server answers an error
        JsonObject seed = TestServers.start().portal.data();
        JsonElement infos = seed.remove("infos");
        try {
            // A second activity is built next to the one setUp opened; only the toast matters
            // here.
            open().setup();
            // Any toast counts; its text is not checked.
            TestServers.await(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            seed.add("infos", infos);
        }
    }

    @Test
    public void favouriteTogglesTheStoredRowAndToasts() {
        View collect = activity.findViewById(R.id.content_collect);
        collect.performClick();
        // The toast is checked at once, before the stored row appears; the wait below covers the
        // row.
        assertEquals(activity.getString(R.string.favorite_success), ShadowToast.getTextOfLatestToast());
        TestServers.await(() -> favouriteRows() == 1);

        // past the fast-click guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second tap on the same view cancels the favourite and removes the row.
        collect.performClick();
        assertEquals(activity.getString(R.string.favorite_cancle), ShadowToast.getTextOfLatestToast());
        TestServers.await(() -> favouriteRows() == 0);
    }
}
