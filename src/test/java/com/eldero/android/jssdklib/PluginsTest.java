/*
 * Drives the page's native plugins by calling the JavaScript bridge directly and reading the last
 * script the web view evaluated, which carries the callback id, a success flag and the message.
 * Before each test TestServers.start() runs, the SDK is initialized and a fresh WebviewActivity
 * opens a page; exec numbers callbacks cb1, cb2 and so on and idles the main looper, so answers
 * given there are already present. Permission prompts are answered by granting through the
 * application shadow or denying through the RxPermissions fragment, and pickers, cameras and
 * recorders by feeding results back into the activity.
 */
package com.eldero.android.jssdklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.component.user.activity.UserLoginActivity;
import com.eldero.android.widget.choose_image.MultiImageSelectorActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.apache.cordova.JsBridge;
import org.apache.cordova.engine.SystemWebView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;

import sdk.common.base.config.AppConfig;
import sdk.common.base.config.UserSession;

/** The page's plugin calls through the bridge, and the answers its callbacks get. */
@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    private ActivityController<WebviewActivity> page;
    private WebviewActivity activity;
    private SystemWebView webView;
    /**
     * Counter behind the callback ids; JUnit builds a new instance for each test, so ids start
     * again at cb1 in every test.
     */
    private int calls;

    @Before
    public void openPage() {
        TestServers.start();
        SdkInitializer.initialize(RuntimeEnvironment.getApplication(), "http://www.app.example/jmopen/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("URL", "http://www.app.example/page.html");
        page = Robolectric.buildActivity(WebviewActivity.class, intent).setup();
        activity = page.get();
        webView = activity.findViewById(R.id.cordova_webview);
    }

    /** Calls service.action as the page does; returns the callback's id. */
    private String exec(String service, String action, String args) {
        String id = "cb" + (++calls);
        ((JsBridge) shadowOf(webView).getJavascriptInterface(JsBridge.NAME)).exec(service, action, id, args);
        // Runs what the plugin posted to the main thread, so such answers are evaluated by the
        // time exec returns; answers from other threads need awaitAnswer.
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /** The answer sent to callback id: "true,<message>" or "false,<message>"; null while none came. */
    private String answer(String id) {
        // Only the last evaluated script is read, so each answer must be checked before the next
        // exec replaces it.
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.cordova&&cordova.nativeResult(\"" + id + "\",";
        // Drops the prefix and the closing parenthesis:
        // window.cordova&&cordova.nativeResult("cb1",true,"保存成功") gives true,"保存成功".
        return js != null && js.startsWith(prefix) ? js.substring(prefix.length(), js.length() - 1) : null;
    }

    private String awaitAnswer(String id) {
        // Waits through TestServers.await until the last script answers this id, for answers that
        // arrive after exec returns, such as those that wait on network or location work.
        TestServers.await(() -> answer(id) != null);
        return answer(id);
    }

    private static void grant(String... permissions) {
        // Granted through the application shadow, so later permission checks by any plugin see
        // these permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The user denies the permissions of the activity's request number requestCode. */
    private void deny(int requestCode) {
        ((RxPermissions.PermissionsFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(requestCode, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
    }

    private static void tapSheetItem(int index) {
        // Uses the most recently shown dialog, so it must follow right after the exec that opened
        // the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.jm_action_sheet_items)).getChildAt(index).performClick();
    }

    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Seeded random pixels give the same 160 by 160 image in every run, and since noise barely
        // compresses the PNG stays far larger than 1 KB.
        int[] noise = new Random(1).ints(160 * 160).toArray();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(noise, 160, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void storageUuidAndCommunication() throws Exception {
        // Storage calls answer on the main thread, so answer is read straight after exec.
        assertEquals("true,\"保存成功\"", answer(exec("StoragePlugin", "setItem", "[\"city\",\"徐州\"]")));
        assertEquals("true,\"徐州\"", answer(exec("StoragePlugin", "getItem", "[\"city\"]")));
        assertEquals("true,\"删除成功\"", answer(exec("StoragePlugin", "removeItem", "[\"city\"]")));
        // A removed key reads back as an empty string with a true flag, not as a failure.
        assertEquals("true,\"\"", answer(exec("StoragePlugin", "getItem", "[\"city\"]")));
        // substring(5) drops the leading true, so the rest parses as JSON; the ciphertext is only
        // checked to differ from the plain value and to decrypt back to it.
        String cipher = new JSONObject(answer(exec("StoragePlugin", "encrypt", "[{\"id\":\"320301\"}]")).substring(5))
                .getString("id");
        assertTrue(!cipher.isEmpty() && !"320301".equals(cipher));
        assertEquals("true,{\"id\":\"320301\"}",
                answer(exec("StoragePlugin", "decrypt", "[{\"id\":" + JSONObject.quote(cipher) + "}]")));

        String denied = exec("UUIDPlugin", "getUUID", "[]");
        // deny(1) answers the page's first permission request, so getUUID fails with the refusal
        // message.
        deny(1);
        assertEquals("false,\"您已拒绝权限，无法使用该组件\"", answer(denied));
        grant(Manifest.permission.READ_PHONE_STATE);
        // After the grant the id is only checked to be a non-empty quoted string.
        assertTrue(answer(exec("UUIDPlugin", "getUUID", "[]")).matches("true,\".+\""));

        ShadowActivity shadow = shadowOf(activity);
        // Each call starts an activity whose data is the number or address under the tel, smsto or
        // mailto scheme; getNextStartedActivity takes them in turn.
        exec("CommunicationPlugin", "callPhone", "[\"12345\"]");
        assertEquals(Uri.parse("tel:12345"), shadow.getNextStartedActivity().getData());
        exec("CommunicationPlugin", "sendMessage", "[\"12345\"]");
        assertEquals(Uri.parse("smsto:12345"), shadow.getNextStartedActivity().getData());
        exec("CommunicationPlugin", "sendEmail", "[\"a@b.example\"]");
        assertEquals(Uri.parse("mailto:a@b.example"), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void locationDistanceAndTimeout() {
        String denied = exec("GetLocationPlugin", "getLocation", "[]");
        // As with getUUID, this denies the first permission request made in this test.
        deny(1);
        assertEquals("false,\"您已拒绝权限，无法使用定位组件\"", answer(denied));
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // The network provider is on but has no last known location yet, so the next request waits
        // for a fix that never comes.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        String late = exec("GetLocationPlugin", "getLocation", "[]");
        // Sixteen simulated seconds on the main looper make the plugin stop waiting and answer
        // with the timeout failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("false,\"定位超时\"", answer(late));

        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(34.26);
        here.setLongitude(117.18);
        here.setTime(System.currentTimeMillis());
        // With a fresh last known location set, getLocation succeeds and the getDistance calls
        // below measure from it.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        assertTrue(awaitAnswer(exec("GetLocationPlugin", "getLocation", "[]")).startsWith("true,{\"latitude\":34.26,\"longitude\":117.18"));
        // 0.1 degree of longitude at latitude 34.26 is about 11.13 km × cos 34.26° ≈ 11.13 × 0.827
        // ≈ 9.20 km, so the pattern takes any 9.xx km.
        assertTrue(awaitAnswer(exec("GetLocationPlugin", "getDistance", "[\"34.26,117.28\"]")).matches("true,\"9\\.\\d\\dkm\""));
        // A missing part, an empty part and a non-numeric part of the target each give the same
        // failure.
        assertEquals("false,\"目标经纬度有误\"", awaitAnswer(exec("GetLocationPlugin", "getDistance", "[\"34.26\"]")));
        assertEquals("false,\"目标经纬度有误\"", awaitAnswer(exec("GetLocationPlugin", "getDistance", "[\"34.26,\"]")));
        assertEquals("false,\"目标经纬度有误\"", awaitAnswer(exec("GetLocationPlugin", "getDistance", "[\"34.26,东经\"]")));
    }

    @Test
    public void disabledLocationPluginIsDestroyedWithThePage() {
        // deviceEnabled is a static flag shared by every test, so it is put back in finally even
        // if exec throws.
        AppConfig.deviceEnabled = false;
        try {
            exec("GetLocationPlugin", "getLocation", "[]");
        } finally {
            AppConfig.deviceEnabled = true;
        }
        // The test passes only if destroying the page after the call on the disabled plugin throws
        // nothing.
        page.destroy();
    }

    @Test
    public void loginGivesTheUserAfterConsentAndLogsOut() {
        // With no stored user, getUserInfo answers true with 未登录 instead of failing.
        assertEquals("true,\"未登录\"", answer(exec("LoginPlugin", "getUserInfo", "[]")));

        String login = exec("LoginPlugin", "loginApp", "[]");
        // loginApp starts UserLoginActivity for a result and holds the callback until that result
        // and the consent dialog come back.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        // the login screen stores the user as it does on success, then returns
        String user = "{\"uuid\":\"u1001\",\"realname\":\"张三\"}";
        UserSession.save(user, 2);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        // The answer comes only once the consent dialog's agree button is tapped; the user JSON is
        // then sent as a quoted string.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals("true," + JSONObject.quote(user), answer(login));
        // With a user already stored, a second loginApp answers at once with 已登录.
        assertEquals("true,\"已登录\"", answer(exec("LoginPlugin", "loginApp", "[]")));

        // consent is kept for this page and user; the ticket interface's answer (its stand-in refuses) comes back
        assertEquals("true," + JSONObject.quote("{\"isvalid\":\"false\"}"), awaitAnswer(exec("LoginPlugin", "getTicket", "[]")));
        assertEquals("true,\"注销成功\"", answer(exec("LoginPlugin", "logout", "[]")));
        // logout cleared the stored user, so getUserInfo is back to 未登录.
        assertEquals("true,\"未登录\"", answer(exec("LoginPlugin", "getUserInfo", "[]")));
    }

    @Test
    public void chosenImagesAreUploadedAndTheirPathsAnswered() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String choose = exec("ChooseImagePlugin", "chooseImage", "[1]");
        // Sheet item 1 opens MultiImageSelectorActivity, as the next lines check.
        tapSheetItem(1);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file("photo.png").getAbsolutePath());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        // The answer comes after the upload, so it is awaited, and substring(5) strips true,
        // before parsing.
        JSONObject result = new JSONObject(awaitAnswer(choose).substring(5));
        assertEquals("true", result.getString("result"));
        assertEquals(1, result.getJSONArray("picPath").length());
        String path = result.getJSONArray("picPath").getString(0);
        assertTrue(path.startsWith("http://www.app.example/files/uploads/"));
        // past the 1 KB limit the file holds the quality 30 JPEG alone
        byte[] upload;
        try (InputStream in = new URL(path).openStream()) {
            upload = in.readAllBytes();
        }
        int jpegs = 0;
        // Counts the JPEG start marker FF D8 FF; exactly one means the upload holds a single JPEG.
        for (int i = 0; i + 2 < upload.length; i++) {
            jpegs += upload[i] == (byte) 0xFF && upload[i + 1] == (byte) 0xD8 && upload[i + 2] == (byte) 0xFF ? 1 : 0;
        }
        assertEquals(1, jpegs);

        String take = exec("ChooseImagePlugin", "takingPictures", "[500]");
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A cancelled camera still answers true, with result cancel, so the page can tell
        // cancelling from failing.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals("true,{\"result\":\"cancel\",\"message\":\"用户已取消\"}", answer(take));

        String shoot = exec("ChooseImagePlugin", "chooseVideoAndPic", "[]");
        tapSheetItem(0);
        Intent recorder = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recorder.getAction());
        shadowOf(activity).receiveResult(recorder, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("shot.mp4"))));
        // The returned path keeps the original file name after an underscore.
        assertTrue(new JSONObject(awaitAnswer(shoot).substring(5)).getString("videoPath").endsWith("_shot.mp4"));
        // a recording whose file can't be read is answered with an error
        Uri gone = Uri.parse("content://media.example/video/7");
        // A content URI whose stream throws on the first read stands for a recording that can't be
        // read.
        shadowOf(activity.getContentResolver()).registerInputStream(gone, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        });
        String lost = exec("ChooseImagePlugin", "chooseVideoAndPic", "[]");
        tapSheetItem(0);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(gone));
        // The failure is read without waiting, so it is answered on the main thread.
        assertEquals("false,\"未获取到视频文件\"", answer(lost));
    }

    @Test
    public void pickedFileAndVideoAreUploaded() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String submit = exec("UploadPlugin", "onSubmit", "[]");
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // onSubmit opens a GET_CONTENT chooser; the PDF chosen there is uploaded and its path
        // keeps the name after an underscore.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("form.pdf"))));
        JSONObject result = new JSONObject(awaitAnswer(submit).substring(5));
        assertTrue(result.getString("filepath").endsWith("_form.pdf"));

        exec("UploadPlugin", "onSubmit", "[]");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("tool.exe"))));
        // The .exe is refused with a toast, and the test reads no answer for that call.
        assertEquals("不支持该类型文件上传", ShadowToast.getTextOfLatestToast());

        String video = exec("VideoPlugin", "chooseVideo", "[]");
        // Item 1 is the choice of an existing clip here; item 0, used below, is the recording.
        tapSheetItem(1);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("clip.mp4"))));
        result = new JSONObject(awaitAnswer(video).substring(5));
        assertEquals("true", result.getString("result"));
        assertTrue(result.getString("videoPath").endsWith("_clip.mp4"));

        // a recording that comes back without a file is answered with an error, not the clip chosen before
        String empty = exec("VideoPlugin", "chooseVideo", "[]");
        tapSheetItem(0);
        // First an Intent with no data, then no Intent at all; both failures are read without
        // waiting.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertTrue(answer(empty).startsWith("false,"));
        String none = exec("VideoPlugin", "chooseVideo", "[]");
        tapSheetItem(0);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(answer(none).startsWith("false,"));
    }
}
