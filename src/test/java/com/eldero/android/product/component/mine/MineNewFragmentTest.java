/*
 * Tests the "mine" tab of MainActivity, reached as the fourth tab once the channel list has
 * loaded. The test logs in by saving a UserInfoBean and posting "login" on the app's EventBus. The
 * screens are expected to update their name and level labels from that event. The second test
 * destroys the activity and then posts login and logout, expecting no errors to reach RxJava's
 * global handler.
 */
package com.eldero.android.product.component.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.appproject.MainActivity;
import com.eldero.android.product.common.EventBus;
import com.eldero.android.product.component.user.activity.UserLoginActivity;
import com.eldero.android.product.component.user.model.UserInfoBean;
import com.eldero.android.product.component.user.model.UserLoginApi;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineNewFragmentTest {

    @Test
    public void loginPromptThenMaskedNameAndLevelAfterLogin() {
        TestServers.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.home_tablayout);
        // Tabs come from the server's channel list, so the test waits for all 4 before selecting
        // one.
        TestServers.await(() -> tabs.getTabCount() == 4);
        // channel "4" of the seed, type "2"
        tabs.getTabAt(3).select();
        // Lets the tab switch and fragment setup finish on the main looper before views are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        TextView name = activity.findViewById(R.id.item_name_tv);
        // Logged out: the name label shows the login prompt and the level label is hidden.
        assertEquals(activity.getString(R.string.mine_user_login), name.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.item_level_tv).getVisibility());
        name.performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // as a login stores the user and tells the screens
        UserInfoBean user = new UserInfoBean();
        user.setUuid("u1001");
        user.setLoginname("tom");
        user.setRealname("汤姆");
        user.setIsauth("1");
        user.setAuthlevel("3");
        new UserLoginApi().saveUserInfo(user);
        EventBus.getInstance().post("login", null);

        // The real name is masked, so "汤姆" shows as "*姆". Authlevel "3" with isauth "1" reads
        // "实名认证用户".
        assertEquals("*姆", name.getText().toString());
        assertEquals("实名认证用户", ((TextView) activity.findViewById(R.id.item_level_tv)).getText().toString());
        // Home's label too
        assertEquals("*姆", ((TextView) activity.findViewById(R.id.login_tv)).getText().toString());
        name.performClick();
        // Once logged in, tapping the name starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closedScreensNoLongerHearLoginOrLogout() {
        TestServers.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = controller.get().findViewById(R.id.home_tablayout);
        TestServers.await(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the activity through pause, stop and destroy, so any subscription it left in place
        // would see the events below.
        controller.pause().stop().destroy();

        // a callback that throws ends up here
        List<Throwable> errors = new ArrayList<>();
        // Any error from those events is collected here; the list must stay empty.
        RxJavaPlugins.setErrorHandler(errors::add);
        EventBus.getInstance().post("login", null);
        EventBus.getInstance().post("logout", null);
        assertEquals("[]", errors.toString());
    }
}
