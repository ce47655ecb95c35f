/*
 * Exercises the preference helper on Robolectric's application. It checks typed put and get pairs
 * and the defaults for missing keys. It also checks that named stores, remove and clear each touch
 * only their own store.
 */
package com.eldero.android.complat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpHelperTest {

    @Before
    public void setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesRoundTripWithTheirTypeAndMissingKeysGiveTheDefault() {
        SpHelper sp = SpHelper.getInstance();
        // The cast sends the value through the put that takes an Object; it is still expected to
        // come back as the String 12.
        sp.put("flag", (Object) "12");
        sp.put("version", 107);
        sp.put("hasknow", true);
        sp.put("time", 1700000000000L);

        // getDefault and getInstance() are expected to reach the same store. Each get returns the
        // type of the default passed: 0 gives an int, false a boolean and 0L a long.
        String flag = SpHelper.getDefault().get("flag", "");
        int version = SpHelper.getInstance().get("version", 0);
        boolean hasknow = SpHelper.getInstance().get("hasknow", false);
        long time = SpHelper.getInstance().get("time", 0L);
        assertEquals("12", flag);
        assertEquals(107, version);
        assertTrue(hasknow);
        assertEquals(1700000000000L, time);
        assertEquals(107, sp.getInt("version", 1));

        // Keys never written give back the default passed, whatever its type.
        assertEquals("-1", sp.getString("missing", "-1"));
        assertEquals(1, sp.getInt("missing", 1));
        assertTrue(sp.get("missing", true));

        // A named store is a file of its own.
        SpHelper.getNamed("user_info").putString("userinfo", "{}");
        // getInstance with the same name reads what getNamed wrote, while the default store does
        // not see the key, so getString without a default gives an empty string.
        assertEquals("{}", SpHelper.getInstance("user_info").getString("userinfo"));
        assertEquals("", sp.getString("userinfo"));
    }

    @Test
    public void removeDropsOneKeyAndClearEmptiesTheStore() {
        // jssdk_sp is a store of its own, and schemaVersion goes to the default store.
        SpHelper sp = SpHelper.getInstance("jssdk_sp");
        sp.put("a", "1");
        sp.put("b", "2");
        SpHelper.getInstance().put("schemaVersion", 2);

        sp.remove("a");
        assertEquals("", sp.getString("a", ""));
        assertEquals("2", sp.getString("b", ""));

        // Clearing the default store drops schemaVersion, so its default 1 comes back, while
        // jssdk_sp still keeps b.
        SpHelper.getInstance().clear();
        assertEquals(1, SpHelper.getInstance().getInt("schemaVersion", 1));
        assertFalse(SpHelper.getInstance().getBoolean("openedPolicy", false));
        assertEquals("2", sp.getString("b", ""));
    }
}
