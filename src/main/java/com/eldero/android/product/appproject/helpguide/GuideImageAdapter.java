/*
 * Supplies a ViewPager with one full-screen, center-cropped ImageView per drawable in images,
 * building each page on demand and removing it when the pager discards it. The view itself is the
 * page key, so isViewFromObject can compare by identity, and HelpGuideActivity reads getImages()
 * to find the last page.
 */
package com.eldero.android.product.appproject.helpguide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldero.android.product.R;

public class GuideImageAdapter extends PagerAdapter {

    /**
     * Page order follows this array, and its length is the page count.
     */
    private int[] images = {
            R.drawable.help_guide_0,
            R.drawable.help_guide_1,
            R.drawable.help_guide_2,
            R.drawable.help_guide_3
    };


    public int[] getImages() {
        return images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new ImageView is built for every call; no view is reused across positions.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
