package com.eldero.android.product.component.article;

import android.app.Activity;

import com.eldero.android.product.component.photobrowse.PhotoBrowseActivity;

import java.util.ArrayList;

/**
 * Fields keep their values between calls; index and lineImages are never reset.
 */
public class PhotoBrowseHelper {

    private Activity activity;

    private String coverUrl;
    private int index;
    private String title;
    private int lineImages = 0;

    public PhotoBrowseHelper(Activity activity) {
        this.activity = activity;
    }

    public void openPhotoBrowse(String urlList, String currenturl, String picInfo) {

        // picInfo is "imageUrl;title" from ArticleModel.
        String[] picInfos = picInfo.split(";");
        if (picInfos.length > 0) {
            coverUrl = picInfos[0];
        }
        if (picInfos.length > 1) {
            title = picInfos[1];
        }
        String[] imageUrls = urlList.split(";");
        ArrayList<String> picslists = new ArrayList<String>();
        for (int j = 0; j < imageUrls.length; j++) {
            // The divider image is left out of picslists. index is lowered by the dividers seen so
            // far to point into picslists: for [a, line.png, b, line.png, c] with current c, j is 4
            // and index is 2.
            if (!"file:///android_asset/images/line.png".equals(imageUrls[j])) {
                picslists.add(imageUrls[j]);
            } else {
                lineImages++;
            }
            // If currenturl matches no entry, index keeps its earlier value, which is 0 on the
            // first call.
            if (currenturl.equals(imageUrls[j])) {
                index = j - lineImages;
            }
        }
        PhotoBrowseActivity.start(activity, picslists, title, coverUrl, index);
    }
}
