/*
 * Exposes a key/value store and a value cipher to the web layer through Cordova. execute checks
 * the device feature flag, then dispatches to save, read or remove calls on the preference store
 * named by storeName, or to encrypt/decrypt. Those two run EncryptUtils over every value of a JSON
 * object, using the fixed cryptKey and cryptSalt fields. Each handler ends the call with one
 * success or one error on the supplied callback context.
 */
package com.eldero.android.jssdklib.storage;

import sdk.common.base.config.AppConfig;

import com.eldero.android.complat.utils.EncryptUtils;
import com.eldero.android.complat.utils.LogUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.ToastUtils;

import java.util.Iterator;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoragePlugin extends CordovaPlugin {
    private final String storeName = "jssdk_sp";
    private final String cryptKey = "ENCRYPT_KEY_0000";
    private final String cryptSalt = "ENCRYPT_IV_00000";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        LogUtils.log("dev", action);

        // When the flag is off, the call returns true after the toast but never reports to
        // callbackContext, so the JavaScript side receives neither success nor error.
        if (!AppConfig.deviceEnabled) {
            ToastUtils.show("设备能力组件未被开启");
            return true;
        }

        // endsWith is called on the literal, so an action matches when it is the whole name or a
        // trailing part of it. Branches are tried in this order and the first match wins. An
        // unmatched action falls through to return true with no callback.
        if ("setItem".endsWith(action)) {
            // args.getString throws JSONException when an argument index is missing; the exception
            // propagates out of execute before any callback.
            saveItem(args.getString(0), args.getString(1), callbackContext);
        } else if ("getItem".endsWith(action)) {
            getItem(args.getString(0), callbackContext);
        } else if ("removeItem".endsWith(action)) {
            removeItem(args.getString(0), callbackContext);
        } else if ("encrypt".endsWith(action)) {
            // optJSONObject yields null when the first argument is absent or is not an object. The
            // NullPointerException from keys() is then caught inside encrypt/decrypt and reported
            // as an error.
            encrypt(args.optJSONObject(0), callbackContext);
        } else if ("decrypt".endsWith(action)) {
            decrypt(args.optJSONObject(0), callbackContext);
        }

        return true;
    }

    private void saveItem(String key, String value, CallbackContext callbackContext) {
        SpHelper.getInstance(storeName).put(key, value);
        callbackContext.success("保存成功");
    }

    private void getItem(String key, CallbackContext callbackContext) {
        // A key that was never saved, or was removed, reads back as an empty string, the same as a
        // stored empty value.
        String value = SpHelper.getInstance(storeName).getString(key, "");
        callbackContext.success(value);
    }

    private void removeItem(String key, CallbackContext callbackContext) {
        SpHelper.getInstance(storeName).remove(key);
        callbackContext.success("删除成功");
    }

    private void encrypt(JSONObject dataJson, CallbackContext callbackContext) {
        try {
            JSONObject encryptedJson = new JSONObject();
            // Values are copied key by key into a new object, so an exception on any one key
            // aborts the whole call and no partly converted object is returned.
            Iterator<?> iterator = dataJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                String encryptedValue = EncryptUtils.encrypt(dataJson.getString(key), cryptKey, cryptSalt);

                encryptedJson.put(key, encryptedValue);
            }

            callbackContext.success(encryptedJson);
        } catch (Exception e) {
            e.printStackTrace();
            callbackContext.error("加密失败");
        }
    }

    private void decrypt(JSONObject dataJson, CallbackContext callbackContext) {
        try {
            JSONObject decryptedJson = new JSONObject();

            Iterator<?> iterator = dataJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                // Any exception from EncryptUtils for a single value turns the entire call into
                // the error callback.
                String decryptedValue = EncryptUtils.decrypt(dataJson.getString(key), cryptKey, cryptSalt);
                decryptedJson.put(key, decryptedValue);
            }

            callbackContext.success(decryptedJson);
        } catch (Exception e) {
            e.printStackTrace();
            callbackContext.error("解密失败");
        }
    }
}
