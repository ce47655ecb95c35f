/*
 * Holds app-wide defaults as public static fields for tab counts, page and banner sizes, colors
 * and text sizes. It also resolves a device identifier. The fields are mutable, so any code can
 * change them at runtime for every later reader.
 */
package com.eldero.android.product.config;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.eldero.android.complat.utils.AppUtils;
import com.eldero.android.complat.utils.DeviceUtils;
import com.eldero.android.complat.utils.StringUtils;

public class AppConfig {

    public static int tabCount = 8;
    public static int defaultTab = 1;
    public static String homeActivityClass = "com.eldero.android.product.base.indexFrame.activity.HomeSlideActivity";
    public static int pageSize = 10;
    public static int bannerSize = 6;
    public static int columnInfoCount = 4;

    /**
     * The banner delay is given in milliseconds: 4000 is 4 seconds.
     */
    public static int bannerDelayMillis = 4000;
    public static boolean showComment = true;
    public static boolean showShare = true;

    public static String primaryColor = "#00558E";

    public static String themeColor = "#00558E";

    /**
     * Five channel colors as hex strings.
     */
    public static String[] channelColors = new String[]{"#EB413D", "#FF8D31", "#379BCD", "#E66466", "#0AAFAA"};

    /**
     * The sizes are strings with "px" units, not numbers, so readers must use them as text.
     */
    public static String pagePadding = "16px";
    public static String fontSizeLarge  = "24px";
    public static String fontSizeSmall  = "12px";
    public static String bodyFontSizeSmall = "14px";

    public static String bodyFontSize = "17px";
    public static String bodyFontSizeLarge = "20px";
    public static String bodyLineHeight = "27px";
    public static String bodyLineHeightSmall = "24px";
    public static String bodyLineHeightLarge = "32px";
    public static String searchType = "0";

    /**
     * 优先使用已保存的设备标识，为空时使用ANDROID_ID
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // Uses DeviceUtils.getUniqueId when it is non-empty and falls back to the system
        // ANDROID_ID otherwise. Any exception along the way leaves the empty string as the result.
        String deviceId = "";
        try {
            if (StringUtils.isEmpty(DeviceUtils.getUniqueId())) {
                deviceId = Settings.Secure.getString(AppUtils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                deviceId = DeviceUtils.getUniqueId();
            }
        } catch (Exception e) {

        }
        return deviceId;
    }
}
