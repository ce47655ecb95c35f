/*
 * Exercises the version check from both screens that start it, the splash and the settings screen,
 * and the download service it hands off to. setUp keeps the portal's seed JSON, whose
 * updateprompt, downloadurl, version and forceupdate fields shape the answer, and waits for the
 * store reset so that the values a test writes come after it. Tests that change the seed put the
 * old value back in a finally block. A download is run by building DownloadIntentService from the
 * started intent and calling onHandleIntent, after which the file, the notifications and the next
 * started activity are checked.
 */
package com.eldero.android.product.component.versionupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.eldero.android.complat.utils.FileUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.appproject.SettingActivity;
import com.eldero.android.product.component.splash.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private JsonObject seed;

    @Before
    public void setUp() {
        seed = TestServers.start().portal.data();
        // the Application resets the store on a thread of its own: let it finish first
        TestServers.await(() -> SpHelper.getInstance().getInt("schemaVersion", 1) == 2);
    }

    @Test
    public void aNewerVersionFromTheSplashShowsTheDialogWhoseDownloadOpensNoInstallerForAForeignPackage() {
        // a later launch: consent given, permission granted, so the splash checks at once
        SpHelper.getInstance().put("isFirstPop", false);
        // Together with isFirstPop set to false above, these stored flags keep the splash from
        // showing its first-run dialogs.
        SpHelper.getInstance().put("hasknow", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(SplashActivity.class).setup();

        // Both conditions are needed: the newest dialog must be an AlertDialog and must be showing
        // before it is cast below.
        TestServers.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message is the seed's updateprompt text.
        assertEquals(seed.get("updateprompt").getAsString(), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work queued by the click run before the started service
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), download.getComponent().getClassName());
        // The service intent carries the seed's downloadurl under the downloadUrl extra.
        assertEquals(seed.get("downloadurl").getAsString(), download.getStringExtra("downloadUrl"));

        // the stand-in's package is no package of this app: downloaded, notification cleared, no installer
        DownloadIntentService service = Robolectric.buildIntentService(DownloadIntentService.class, download).create().get();
        // onHandleIntent is called directly, so the download runs on the test thread rather than
        // on the service's worker thread.
        service.onHandleIntent(download);
        // The file is named after the app_name string with .apk added, in the downloads folder
        // that FileUtils gives.
        File apk = new File(FileUtils.getExternalDirPath(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name) + ".apk");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestServers.await(() -> apk.length() > 0 && shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theNewestVersionFromSettingsShowsTheNewestToast() {
        // The seeded version is kept so it can be restored; with 1.0.7 as the answered version,
        // the settings screen shows the newest-version toast.
        String newest = seed.get("version").getAsString();
        seed.addProperty("version", "1.0.7");
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(R.id.setting_update_tv).performClick();
            TestServers.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            seed.addProperty("version", newest);
        }
        // On that path no dialog was shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancellingAForcedUpdateClosesTheApp() {
        // With forceupdate set, the negative button finishes the settings activity once the main
        // looper idles; the finally block sets the flag back to false whatever happens.
        seed.addProperty("forceupdate", true);
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(R.id.setting_update_tv).performClick();
            TestServers.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(settings.isFinishing());
        } finally {
            seed.addProperty("forceupdate", false);
        }
    }

    @Test
    public void aFailedDownloadClearsItsNotificationAndSaysSo() {
        // A download this test expects to fail; afterwards a toast appears and its notification is
        // gone.
        DownloadIntentService.startDownload(app, "http://www.app.example/files/uploads/none.apk");
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(DownloadIntentService.class, download).create().get().onHandleIntent(download);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any toast is enough here; its text is not checked.
        TestServers.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
