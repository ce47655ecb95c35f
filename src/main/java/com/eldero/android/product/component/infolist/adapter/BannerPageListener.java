/*
 * Keeps a row of indicator images in step with a ViewPager. When a page is selected, the image at
 * the same index gets the selected drawable and every other image gets the normal one; the scroll
 * and state callbacks do nothing.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.eldero.android.product.R;

import java.util.ArrayList;

class BannerPageListener implements ViewPager.OnPageChangeListener {

    final InfoBannerAdapter.BannerHolder holder;
    final InfoBannerAdapter adapter;
    /**
     * Raw list whose elements are cast to ImageView on each selection. Index i must match pager
     * page i, so a page past its size leaves every indicator normal.
     */
    final ArrayList list;

    BannerPageListener(InfoBannerAdapter.BannerHolder holder, InfoBannerAdapter adapter, ArrayList list) {
        this.holder = holder;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 控制轮播指示图标
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                ((ImageView) list.get(i)).setImageResource(R.drawable.home_indicator_selected);
            } else {
                ((ImageView) list.get(i)).setImageResource(R.drawable.home_indicator_normal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
