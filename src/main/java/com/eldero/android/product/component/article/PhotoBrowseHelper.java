package com.eldero.android.product.component.article;

import android.app.Activity;

import com.eldero.android.product.component.photobrowse.PhotoBrowseActivity;

import java.util.ArrayList;

/**
 * Fields keep their values between calls; index and hasLineImage are never reset.
 */
public class PhotoBrowseHelper {

    private Activity activity;

    private String firstPic;
    private int index;
    private String secondPic;
    private boolean hasLineImage = false;

    public PhotoBrowseHelper(Activity activity) {
        this.activity = activity;
    }

    public void openPhotoBrowse(String urlList, String currenturl, String picInfo) {

        // picInfo is "imageUrl;title" from ArticleModel, so firstPic gets the URL and secondPic
        // the title.
        String[] picInfos = picInfo.split(";");
        if (picInfos.length > 0) {
            firstPic = picInfos[0];
        }
        if (picInfos.length > 1) {
            secondPic = picInfos[1];
        }
        String[] imageUrls = urlList.split(";");
        ArrayList<String> picslists = new ArrayList<String>();
        for (int j = 0; j < imageUrls.length; j++) {
            // The divider image is left out of picslists. Once one has been seen, index is lowered
            // by one to point into picslists: for [a, line.png, b] with current b, j is 2 and
            // index is 1.
            if (!"file:///android_asset/images/line.png".equals(imageUrls[j])) {
                picslists.add(imageUrls[j]);
            } else {
                hasLineImage = true;
            }
            // If currenturl matches no entry, index keeps its earlier value, which is 0 on the
            // first call.
            if (currenturl.equals(imageUrls[j])) {
                if (hasLineImage) {
                    index = j - 1;
                } else {
                    index = j;
                }
            }
        }
        PhotoBrowseActivity.start(activity, picslists, secondPic, firstPic, index);
    }
}
