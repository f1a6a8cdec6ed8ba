/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the digest as hex; a missing algorithm becomes
 * IllegalStateException.
 */
package com.weltazo.mengplus.toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignUtils {

    /**
     * 签名: 字符串的 MD5 (32位小写十六进制)
     */
    public static String sign(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives the byte's 0–255 value, so -1 prints as ff; %02x pads 10 to 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
