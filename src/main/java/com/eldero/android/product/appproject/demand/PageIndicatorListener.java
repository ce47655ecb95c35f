/*
 * Keeps dot indicators in step with a ViewPager: when a page is selected, the dot at that index
 * gets the selected drawable and every other dot gets the normal one. The other two callbacks do
 * nothing.
 */
package com.eldero.android.product.appproject.demand;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.eldero.android.product.R;

import java.util.ArrayList;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    final ArrayList<ImageView> indicators;

    PageIndicatorListener(ArrayList<ImageView> indicators) {
        this.indicators = indicators;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // With an empty list, as for a single page, the loop does nothing.
        for (int i = 0; i < indicators.size(); i++) {
            ImageView imageView;

            if (i == position) {
                imageView = indicators.get(i);
                imageView.setImageResource(R.drawable.demand_indicator_selected);
            } else {
                imageView = indicators.get(i);
                imageView.setImageResource(R.drawable.indicator_normal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
