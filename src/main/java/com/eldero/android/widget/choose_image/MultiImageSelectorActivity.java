/*
 * Starts the system picker in onCreate only on a fresh start, so a recreated screen keeps waiting
 * for the same answer instead of opening a second picker. The picker's answer comes back through
 * onActivityResult, which gathers the returned Uris, trims them to the limit, copies each through
 * copyToFile into the cache folder and finishes with the paths. maxCount is read from the
 * launching Intent on each creation, so it is set again after the screen is recreated.
 */
package com.eldero.android.widget.choose_image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.eldero.android.product.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images with the system picker and returns them as files: RESULT_OK with the paths as the
 * "select_result" string list, at most "max_select_count" of them (the first ones picked). Each
 * picked image is copied into the cache folder, since the picker hands back content Uris.
 * Nothing picked gives RESULT_CANCELED.
 */
public class MultiImageSelectorActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is requested only when more than one image is allowed.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        // A multi-pick answers through getClipData and a single pick through getData, so both are
        // checked, clip data first. A cancelled answer, or one with neither, leaves the list empty
        // and ends as RESULT_CANCELED.
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // Example: with maxCount 9 and 12 images picked, the first 9 are kept and the limit toast
        // is shown once.
        if (uris.size() > maxCount) {
            Toast.makeText(this, getString(R.string.mis_select_limit, maxCount), Toast.LENGTH_SHORT).show();
            uris = uris.subList(0, maxCount);
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            try {
                paths.add(copyToFile(uri).getPath());
            } catch (IOException e) {
                // A Uri that fails to copy is dropped and the others still come back; if every
                // copy fails, the result is RESULT_CANCELED.
                e.printStackTrace();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        }
        finish();
    }

    private File copyToFile(Uri uri) throws IOException {
        // createTempFile gives each copy its own name in the cache folder, so several picks never
        // overwrite each other. The .jpg suffix is the same whatever the source type.
        File file = File.createTempFile("mis_", ".jpg", getCacheDir());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed read removes the half-written file before rethrowing, so no partial copy
            // stays in the cache. This also covers the null stream thrown on just above.
            file.delete();
            throw e;
        }
        return file;
    }
}
