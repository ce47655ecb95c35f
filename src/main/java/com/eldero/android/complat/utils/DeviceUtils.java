package com.eldero.android.complat.utils;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device identifier, saved in the default preferences on first use: ANDROID_ID, or a random
 * UUID when that is unavailable.
 */
public final class DeviceUtils {

    private static final String KEY_UNIQUE_ID = "device_unique_id";

    private DeviceUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String getUniqueId() {
        String id = SpHelper.getInstance().getString(KEY_UNIQUE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(AppUtils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
            }
            SpHelper.getInstance().put(KEY_UNIQUE_ID, id);
        }
        return id;
    }
}
