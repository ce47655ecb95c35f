/*
 * Encrypts and decrypts text with AES in CBC mode. Text, key and IV are taken as UTF-8 bytes, and
 * each call builds a new Cipher through cipher.
 */
package com.eldero.android.complat.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the key and IV given as 16-character strings; the cipher text is
 * Base64 (no line breaks).
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    public static String encrypt(String data, String key, String iv) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key, String iv) throws Exception {
        // Decoding uses the same flags as encrypt; a wrong key or IV may fail with a padding error
        // in doFinal or return garbled text.
        byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key's UTF-8 byte length must be 16, 24 or 32 and selects AES-128, AES-192 or
        // AES-256; the IV must be 16 bytes, or init throws.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
