/*
 * Stand-in for youth Banner 1.4.x's BannerConfig (library not served here): the style and
 * indicator-gravity constants the app passes to Banner.
 */
package com.youth.banner;

public class BannerConfig {

    /** Style: no indicator is drawn. */
    public static final int NOT_INDICATOR = 0;

    /** Indicator gravity: right. */
    public static final int RIGHT = 7;
}
