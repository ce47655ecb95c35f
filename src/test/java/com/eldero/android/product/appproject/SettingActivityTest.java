/*
 * Logs a user in by saving a UserInfoBean, then logs out through SettingActivity's confirm dialog.
 * Three effects are checked: the stored user is gone, exactly one logout event reaches the
 * EventBus subscriber, and the activity finishes.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.eldero.android.product.R;
import com.eldero.android.product.common.EventBus;
import com.eldero.android.product.component.user.model.UserInfoBean;
import com.eldero.android.product.component.user.model.UserLoginApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logoutRemovesTheUser() {
        UserInfoBean user = new UserInfoBean();
        user.setUuid("u1001");
        // With a saved user the logout entry is shown; the visibility check below depends on this.
        new UserLoginApi().saveUserInfo(user);
        List<Object> events = new ArrayList<>();
        // Subscribed before the click so the logout post is caught; the count of 1 below shows it
        // is posted once.
        EventBus.getInstance().toObservable("logout").subscribe(events::add);

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = activity.findViewById(R.id.logout_tv);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work queued on the main looper by the confirm tap before the effects are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(new UserLoginApi().getUserInfo());
        assertEquals(1, events.size());
        assertTrue(activity.isFinishing());
    }
}
