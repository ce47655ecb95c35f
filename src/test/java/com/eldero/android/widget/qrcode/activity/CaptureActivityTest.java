/*
 * Tests the QR scanner that takes a photo with the camera app and decodes it. scan() plays the
 * camera's part: it takes the output Uri from the capture intent, writes a PNG into the matching
 * file in the app's external pictures folder and delivers RESULT_OK, after which the activity must
 * be finishing. One test draws a real QR code with ZXing and expects its text under SCAN_RESULT;
 * the other sends a blank picture and expects a cancel and the no-code toast.
 */
package com.eldero.android.widget.qrcode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.eldero.android.product.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots in a static cache, but each test has new app folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection opens it; clearing the map makes FileProvider work
        // out its roots again for this test's folders.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts the scanner, writes the picture where the camera would and hands back the camera's result. */
    private ShadowActivity scan(Bitmap picture) throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes into the file behind the FileProvider Uri, in the app's pictures folder.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The Uri's last path segment is used as the file name in the pictures folder; the file
        // must already exist, so the activity has created it before starting the camera.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            output.getLastPathSegment());
        assertTrue(file.exists());
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera's result carries no data; the activity reads the picture from the file it
        // named.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        return shadow;
    }

    @Test
    public void returnsTheTextOfTheQrCode() throws Exception {
        String text = "http://www.app.example/page?id=7";
        // The 300 by 300 matrix is copied pixel by pixel, with set bits black and the rest white,
        // so the bitmap holds the code.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ShadowActivity shadow = scan(picture);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(text, shadow.getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void pictureWithoutCodeIsCancelled() throws Exception {
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // All white, so there is nothing to decode.
        picture.eraseColor(Color.WHITE);
        ShadowActivity shadow = scan(picture);
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.capture_no_code),
            ShadowToast.getTextOfLatestToast());
    }
}
