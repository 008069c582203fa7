/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns 32 lower-case hex digits.
 */
package com.example.administrator.studentsclient.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * 字符串的MD5（32位小写十六进制）
     */
    public static String md5Decode(String content) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"))) {
                // Masking and padding keep each byte at exactly two digits, so -1 gives ff and 5
                // gives 05.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
