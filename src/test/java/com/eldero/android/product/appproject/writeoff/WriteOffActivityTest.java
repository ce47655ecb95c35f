package com.eldero.android.product.appproject.writeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.appproject.SettingActivity;
import com.eldero.android.product.component.user.model.UserInfoBean;
import com.eldero.android.product.component.user.model.UserLoginApi;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WriteOffActivityTest {

    private final JsonArray accounts = TestServers.start().portal.data().getAsJsonArray("accounts");
    /**
     * deepCopy keeps the seeded state apart from later changes to accounts.
     */
    private final JsonArray seeded = accounts.deepCopy();

    @After
    public void restoreAccounts() {
        // the stand-in lives as long as the JVM: other tests log in with the account removed here
        while (accounts.size() > 0) {
            accounts.remove(0);
        }
        accounts.addAll(seeded);
    }

    /** Past ClickUtils' guard against fast repeated taps. */
    private static void later() {
        // One second of paused clock; the activity was only just opened, so the first tap also
        // waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void codeTheServerSentWritesOffTheAccountAndClosesSettings() {
        // seed: personal account tom, mobile 13800000000, token tok-u1001
        UserInfoBean user = new UserInfoBean();
        user.setUuid("u1001");
        user.setMobile("13800000000");
        user.setToken("tok-u1001");
        user.setLoginType("1");
        // A user with this mobile is stored; the apply screen must show the same mobile in
        // user_phone.
        new UserLoginApi().saveUserInfo(user);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_writeoff_tv).performClick();
        WriteOffActivity writeOff = Robolectric.buildActivity(WriteOffActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        writeOff.findViewById(R.id.writeoff_apply).performClick();
        // Confirms the dialog shown by the apply tap; its positive button leads on to
        // WriteOffApplyActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.jm_dialog_positive).performClick();
        WriteOffApplyActivity apply = Robolectric.buildActivity(WriteOffApplyActivity.class,
                shadowOf(writeOff).getNextStartedActivity()).setup().get();
        assertEquals("13800000000", ((TextView) apply.findViewById(R.id.user_phone)).getText().toString());

        later();
        apply.findViewById(R.id.user_writeoff).performClick();
        // With no code entered, the tap only shows a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        later();
        apply.findViewById(R.id.sendcode_btn).performClick();
        TextView send = apply.findViewById(R.id.sendcode_btn);
        TestServers.await(() -> send.getText().toString().endsWith(" 秒后重发"));
        assertTrue(!send.isEnabled());
        String code = TestServers.start().account.lastCode("13800000000");

        later();
        ((EditText) apply.findViewById(R.id.user_phone_code)).setText(code);
        apply.findViewById(R.id.user_writeoff).performClick();
        // Waits for the result dialog that has a negative button; that button ends the flow.
        TestServers.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.jm_dialog_negative) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.jm_dialog_negative).performClick();

        assertTrue(apply.isFinishing() && writeOff.isFinishing() && setting.isFinishing());
        assertNull(new UserLoginApi().getUserInfo());
        assertEquals(1, accounts.size());
    }
}
