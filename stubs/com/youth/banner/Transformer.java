/*
 * Stand-in for youth Banner 1.4.x's Transformer (library not served here): the page transformer
 * classes Banner.setBannerAnimation takes. Default leaves the ViewPager's plain slide.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
        }
    }
}
