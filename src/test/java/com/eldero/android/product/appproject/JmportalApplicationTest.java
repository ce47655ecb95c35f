/*
 * Checks that the application, started again over a store marked as schema 1, clears that store
 * and brings schemaVersion back to 2, and that handing an undeliverable RxJava error to the global
 * error hook does not throw.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertTrue;

import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.TestServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class JmportalApplicationTest {

    @Test
    public void startClearsAStoreOfAnOtherSchemaAndUndeliverableErrorsDoNotCrash() {
        JmportalApplication app = (JmportalApplication) RuntimeEnvironment.getApplication();
        // The first start's reset runs off the main thread; waiting until schemaVersion reads 2
        // keeps it from overwriting the values put below.
        TestServers.await(() -> SpHelper.getInstance().getInt("schemaVersion", 1) == 2);
        // a store of an older schema is cleared on the next start
        SpHelper.getInstance().put("isFirstPop", false);
        // Marking the store as schema 1 with isFirstPop false makes the clear visible: after the
        // restart isFirstPop falls back to its default, true.
        SpHelper.getInstance().put("schemaVersion", 1);
        app.onCreate();
        TestServers.await(() -> SpHelper.getInstance().getInt("schemaVersion", 1) == 2);
        assertTrue(SpHelper.getInstance().get("isFirstPop", true));

        // The test has no assertion after this; it fails only if handling the error throws.
        RxJavaPlugins.onError(new UndeliverableException(new IOException("closed")));
    }
}
