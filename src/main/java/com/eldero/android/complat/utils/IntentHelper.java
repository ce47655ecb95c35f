/*
 * Builds Intents for dialing, texting, emailing and capturing a photo, and returns them without
 * starting them, so the caller picks the Activity that launches them. The camera Intent points the
 * camera app at the given file, with a Uri scheme chosen by API level.
 */
package com.eldero.android.complat.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class IntentHelper {

    private IntentHelper() {
    }

    public static Intent dialIntent(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
    }

    public static Intent smsIntent(String number) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
    }

    public static Intent emailIntent(String address) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
    }

    /**
     * Camera capture into output; from API 24 through the app's "&lt;package&gt;.fileProvider".
     */
    public static Intent getCaptureIntent(File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(output);
        } else {
            // These grants let the camera app write to the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // getUriForFile throws unless a FileProvider with this exact authority is declared,
            // and its paths must cover output.
            String authority = AppUtils.getApp().getPackageName() + ".fileProvider";
            uri = FileProvider.getUriForFile(AppUtils.getApp(), authority, output);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }
}
