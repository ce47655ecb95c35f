/*
 * Keeps the counter, title and description in step with the selected page. The counter uses the
 * URL list passed in, while title and text come from the activity's pics and are skipped while
 * pics is empty, as in plain mode. Example: selecting position 2 of 5 shows "3/5".
 */
package com.eldero.android.product.component.photobrowse;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;

class PhotoPageListener implements ViewPager.OnPageChangeListener {

    final PhotoBrowseActivity activity;
    final ArrayList urls;

    PhotoPageListener(PhotoBrowseActivity activity, ArrayList urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public void onPageSelected(int position) {
        activity.picture_count.setText(position + 1 + "/" + urls.size());
        if (activity.pics != null && activity.pics.size() > 0) {
            activity.picture_title.setText(activity.pics.get(position).getTitle());
            activity.picture_text.setText(activity.pics.get(position).getText());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
