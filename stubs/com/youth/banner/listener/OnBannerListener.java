/*
 * Stand-in for youth Banner 1.4.x's listener.OnBannerListener (library not served here): told
 * the position of the image that was clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
