/*
 * Logs in through UserLoginActivity with a personal and a legal-person account and checks what is
 * stored afterwards. setUp builds a new activity for each test, and login() types the account and
 * password and taps the login button. A successful login is checked in several places: the
 * activity finishing with RESULT_OK, an event on the login channel of the EventBus, the user read
 * back through UserLoginApi and the JSON stored in the user_info shared preferences.
 */
package com.eldero.android.product.component.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.common.EventBus;
import com.eldero.android.product.component.user.model.UserInfoBean;
import com.eldero.android.product.component.user.model.UserLoginApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    private UserLoginActivity activity;

    @Before
    public void setUp() {
        TestServers.start();
        activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    private void login(String account, String pwd) {
        ((EditText) activity.findViewById(R.id.account_et)).setText(account);
        ((EditText) activity.findViewById(R.id.pwd_et)).setText(pwd);
        activity.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void personalAccountLogsInAndIsStored() {
        List<Object> events = new ArrayList<>();
        // The subscription is made before any login so the event sent on success is caught;
        // exactly one is expected.
        EventBus.getInstance().toObservable("login").subscribe(events::add);
        // An empty account with a password gives the account toast.
        login("", "Passw0rd");
        assertEquals("请输入用户名/手机号/身份证号", ShadowToast.getTextOfLatestToast());

        // In both tests the protocol toggle is tapped before the first login meant to succeed.
        activity.findViewById(R.id.tb_protocol).performClick();
        login("tom", "Passw0rd");
        TestServers.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, events.size());
        UserInfoBean user = new UserLoginApi().getUserInfo();
        assertEquals("u1001", user.getUuid());
        assertEquals("tok-u1001", user.getToken());
        assertEquals("1", user.getLoginType());
        String session = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .getString("userinfo", "");
        // The session is checked as raw JSON text; passing it as the message prints the whole
        // string if the check fails.
        assertTrue(session, session.contains("\"uuid\":\"u1001\""));
    }

    @Test
    public void legalPersonWrongPasswordShowsServerMessageThenLogsIn() {
        // The legal-person tab is chosen first, so the stored login type is 2 instead of the
        // personal account's 1.
        activity.findViewById(R.id.tab_fr_tv).performClick();
        activity.findViewById(R.id.tb_protocol).performClick();
        login("acme", "wrong");
        TestServers.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login stores no user, so getUserInfo gives null.
        assertNull(new UserLoginApi().getUserInfo());

        login("acme", "Passw0rd");
        TestServers.await(activity::isFinishing);
        UserInfoBean user = new UserLoginApi().getUserInfo();
        assertEquals("c2001", user.getUuid());
        assertEquals("2", user.getLoginType());
        assertEquals("示例科技有限公司", user.getRealname());
        assertEquals("示例科技", user.getFr_entity());
    }
}
