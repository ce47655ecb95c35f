/*
 * Checks that EventBus delivers a post only to subscribers of the same key: one login post reaches
 * the login subscriber once and the logout subscriber never.
 */
package com.eldero.android.product.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void loginPostedByTheLoginScreenReachesTheMinePageObserverOnly() {
        List<Object> logins = new ArrayList<>();
        List<Object> logouts = new ArrayList<>();
        EventBus.getInstance().toObservable("login").subscribe(logins::add);
        EventBus.getInstance().toObservable("logout").subscribe(logouts::add);

        // Posted with a null payload; the counts, not the values, are checked.
        EventBus.getInstance().post("login", null);

        assertEquals(1, logins.size());
        assertEquals(0, logouts.size());
    }
}
