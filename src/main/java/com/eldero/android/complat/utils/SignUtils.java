/*
 * Hashes a string with MD5 and returns the digest as lower-case hex, the form used for the request
 * signature.
 */
package com.eldero.android.complat.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the "tokenuuid" request parameter: the lower-case MD5 hex of time + salt + device id.
 */
public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(String data) {
        try {
            // UTF-8 is fixed so the same input hashes the same on every device, whatever its
            // default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff turns a negative byte into 0–255, and %02x keeps the leading zero, so
                // 16 bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 ships with every Java runtime, so this is wrapped unchecked rather than
            // declared.
            throw new IllegalStateException(e);
        }
    }
}
