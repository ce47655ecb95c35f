/*
 * Checks that decrypt with the same key and IV restores text with non-ASCII characters and JSON
 * quotes, and that the cipher text differs from the input.
 */
package com.eldero.android.complat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptUtilsTest {

    @Test
    public void decryptUndoesEncryptWithTheStoragePluginsKeyAndIv() throws Exception {
        String plain = "{\"name\":\"张三\",\"n\":1}";
        String cipher = EncryptUtils.encrypt(plain, "ENCRYPT_KEY_0000", "ENCRYPT_IV_00000");
        assertNotEquals(plain, cipher);
        assertEquals(plain, EncryptUtils.decrypt(cipher, "ENCRYPT_KEY_0000", "ENCRYPT_IV_00000"));
    }

    @Test
    public void signIsTheLowerCaseMd5Hex() {
        // The expected value is the well-known MD5 of abc, so sign hashes the input as given and
        // prints lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.sign("abc"));
    }
}
