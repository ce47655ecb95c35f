/*
 * Tests PhotoBrowseActivity, opened for an album of resource 102 by an InfoEntry inside a
 * "PIC_INFO" bundle. The first test checks paging, the counter and captions, and that saving
 * writes a non-empty file. The second opens an album with no pictures and taps share and save,
 * expecting an empty pager afterwards.
 */
package com.eldero.android.product.component.photobrowse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.component.info.InfoEntry;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoBrowseActivityTest {

    private static String text(PhotoBrowseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the album titleId of resource 102. */
    private static PhotoBrowseActivity openAlbum(String titleId) {
        InfoEntry entry = new InfoEntry();
        entry.setTitleId(titleId);
        entry.setResourceId("102");
        entry.setInfoType("4");
        Bundle bundle = new Bundle();
        bundle.putParcelable("INFO_ENTITY", entry);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoBrowseActivity.class).putExtra("PIC_INFO", bundle);
        return Robolectric.buildActivity(PhotoBrowseActivity.class, intent).setup().get();
    }

    @Test
    public void albumShowsPicturesWithCaptionsAndSavesOne() {
        TestServers.start();
        // seed: album 1102 in resource 102 with two pictures
        PhotoBrowseActivity activity = openAlbum("1102");
        ViewPager pager = activity.findViewById(R.id.picture_viewPager);

        // The pictures load asynchronously, so the test waits for both before reading the
        // captions.
        TestServers.await(() -> pager.getAdapter().getCount() == 2);
        // The counter is 1-based ("1/2"). Moving the pager to index 1 must update both counter and
        // title to the second picture.
        assertEquals("1/2", text(activity, R.id.picture_count));
        assertEquals("图一", text(activity, R.id.picture_title));
        assertEquals("图一说明", text(activity, R.id.picture_text));
        pager.setCurrentItem(1);
        assertEquals("2/2", text(activity, R.id.picture_count));
        assertEquals("图二", text(activity, R.id.picture_title));

        // The storage permission is granted before the save tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.picture_down).performClick();
        // String.valueOf turns a missing toast into "null", so the wait can poll before any toast
        // exists without throwing.
        TestServers.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"));
        // The toast ends with the saved file's path; the file must exist with some content.
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring("图片已保存至".length())).length() > 0);
    }

    @Test
    public void anAlbumWithNoPicturesHasNothingToShareOrSave() {
        TestServers.start();
        // Album 1199 is expected to have no pictures, so share and save are tapped with nothing
        // selected.
        PhotoBrowseActivity activity = openAlbum("1199");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        activity.findViewById(R.id.picture_share).performClick();
        activity.findViewById(R.id.picture_down).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, the pager is still empty with a count of 0.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.picture_viewPager)).getAdapter().getCount());
    }
}
