/*
 * Runs SplashActivity under Robolectric from a first launch through to the activity it hands over
 * to, and checks that cancelling the privacy dialog closes it. setUp grants the phone-state
 * permission and waits until the stored schemaVersion reads 2, so each test starts after the store
 * has been reset. The helpers act on the newest dialog and read the next activity started on the
 * application. The first test depends on its order: both first-run dialogs are agreed before the
 * countdown, and the second launch comes only after the stored version is changed.
 */
package com.eldero.android.product.component.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.appproject.MainActivity;
import com.eldero.android.product.appproject.helpguide.HelpGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServers.start();
        // Only the phone-state permission is granted here; the storage permission is granted in
        // the test, right before the picture is saved.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // the Application resets the store on a thread of its own: let it finish first
        TestServers.await(() -> SpHelper.getInstance().getInt("schemaVersion", 1) == 2);
    }

    /**
     * Fails if the newest dialog is not showing, then clicks the given view in it; each call acts
     * on whichever dialog is newest, so two calls in a row reach the privacy dialog and then the
     * permission note.
     */
    private static void tapInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    /**
     * Each call removes the start it returns from the recorded list, so calls consume starts in
     * order and give null once none are left.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void agreeingLeadsThroughTheCountdownToTheGuideOnFirstRunAndToMainAfterIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The skip view stays gone until both dialogs have been agreed.
        assertEquals(View.GONE, splash.jumpRl.getVisibility());
        tapInLatestDialog(R.id.tv_agree);
        tapInLatestDialog(R.id.tv_agree); // the permission note
        assertEquals(View.VISIBLE, splash.jumpRl.getVisibility());

        // splash.do: its picture is downloaded and shown, its text fades in, a tap opens its link
        TestServers.await(() -> splash.downloadIv.getVisibility() == View.VISIBLE);
        assertEquals("欢迎使用", splash.titleTv.getText().toString());
        splash.bgIv.performClick();
        // Tapping the background starts WebviewActivity with the splash link in the URL extra.
        Intent link = nextStarted();
        assertEquals(WebviewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://www.app.example/pages/splash.html", link.getStringExtra("URL"));
        // saving the picture copies it to the public pictures folder
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.downloadIv.performClick();
        // One file in that folder under external storage shows that the picture was saved there.
        String[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures/jmportal").list();
        assertEquals(1, saved.length);

        // Four seconds of main-looper time run the countdown out; on a first run it opens
        // HelpGuideActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(HelpGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // a later launch: no dialogs, and the guide already seen
        SpHelper.getInstance().put("version", 107);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Tapping the skip view opens MainActivity at once, without idling the looper for the
        // countdown.
        again.jumpRl.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void cancellingThePrivacyDialogClosesTheSplashWithoutGoingOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tapInLatestDialog(R.id.tv_cancel);
        // Five seconds are idled so any pending countdown could run; the null next start below
        // shows that nothing was opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
        assertTrue(SpHelper.getInstance().get("isFirstPop", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
