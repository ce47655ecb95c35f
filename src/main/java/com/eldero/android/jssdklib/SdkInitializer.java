/*
 * Initializes the JS SDK by storing the appId, running AppConfig.init() and then deciding whether
 * the Cordova web view is marked valid. In debug mode the app registers with the server through a
 * form POST, and ValidityCallback turns the reply into CordovaWebViewImpl.isvalid. Otherwise the
 * flag is set to true at once, with no request. The key and secret come from the caller or, when
 * blank, from the manifest meta-data.
 */
package com.eldero.android.jssdklib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import sdk.common.base.config.AppConfig;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.SignUtils;

import org.apache.cordova.CordovaWebViewImpl;

public class SdkInitializer {

    /**
     * 用于初始化平台
     *
     * @param context 用于获取包名等信息
     * @param appId   jssdk后台appId
     */
    public static void initialize(Context context, String appId) {
        // Passing a null key and secret means that in debug mode both are read from the manifest
        // meta-data.
        initialize(context, null, null, appId);
    }

    /**
     * 用于初始化平台
     * @param context 用于获取包名等信息
     * @param appKey  jssdk后台key
     * @param appSecret  jssdk后台app密钥
     * @param appId    jssdk后台appId
     */
    public static void initialize(Context context, String appKey, String appSecret, String appId) {
        // appId is assigned before AppConfig.init() runs, so init already sees the caller's value.
        AppConfig.appId = appId;
        AppConfig.init();

        String apkPageName = context.getPackageName();

        if (AppConfig.debugMode) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                // A null or empty value falls back to meta-data, while a non-empty caller value is
                // kept.
                if ("".equals(appKey) || appKey == null) {
                    appKey = applicationInfo.metaData.getString("HANWEBJSSDK_APPKEY");
                }
                if ("".equals(appSecret) || appSecret == null) {
                    appSecret = applicationInfo.metaData.getString("HANWEBJSSDK_APPSECRET");
                }

                registerApp(appKey, appSecret, apkPageName);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, registration is skipped and isvalid keeps whatever
                // value it had before.
                e.printStackTrace();
            }
        } else {
            CordovaWebViewImpl.isvalid = true;
        }
    }

    /**
     * 用于注册验证
     *
     * @param apkKey      应用key
     * @param appSecret   应用密钥
     * @param apkPageName 包名
     */
    private static void registerApp(String apkKey, String appSecret, String apkPageName) {
        long uniquecode = System.currentTimeMillis();
        // The token signs the current millisecond timestamp, a fixed string and the device udid,
        // and the same timestamp is sent beside it as uniquecode.
        String tokenuuid = SignUtils.sign(uniquecode + "TOKEN_SALT_PLACEHOLDER" + AppConfig.udid);
        FormRequest formRequest = HttpUtils.post(AppConfig.registerUrl);
        formRequest.addParam("key", apkKey);
        formRequest.addParam("secret", appSecret);
        formRequest.addParam("apkPageName", apkPageName);
        formRequest.addParam("type", "3");
        formRequest.addParam("udid", AppConfig.udid);
        formRequest.addParam("uniquecode", String.valueOf(uniquecode));
        formRequest.addParam("tokenuuid", tokenuuid);
        formRequest.request(new ValidityCallback());
    }
}
