/*
 * Checks that MultiImageSelectorActivity, started with max_select_count 2, opens the system picker
 * for images. When three images come back, it must return only the first two, as file paths whose
 * bytes match the picked content. The content resolver is given one small stream per Uri before
 * the result is delivered.
 */
package com.eldero.android.widget.choose_image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MultiImageSelectorActivityTest {

    @Test
    public void returnsThePickedImagesAsFilesUpToTheMaximum() throws Exception {
        Intent start = new Intent().putExtra("max_select_count", 2);
        MultiImageSelectorActivity activity = Robolectric
            .buildActivity(MultiImageSelectorActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // The first Uri creates the ClipData, with an empty label, and the others are added to it;
        // each stream's first byte is its index, so every file can be matched to its place in the
        // order.
        ClipData clip = null;
        for (int i = 0; i < 3; i++) {
            Uri uri = Uri.parse("content://media/external/images/media/" + i);
            shadowOf(activity.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(new byte[] {(byte) i, 1, 2}));
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadow.receiveResult(picker, Activity.RESULT_OK, picked);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<String> paths = shadow.getResultIntent().getStringArrayListExtra("select_result");
        // Three were picked but the maximum is 2, so only the first two come back, in pick order:
        // file i must hold the bytes i, 1, 2.
        assertEquals(2, paths.size());
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(new byte[] {(byte) i, 1, 2}, Files.readAllBytes(Paths.get(paths.get(i))));
        }
    }
}
