/*
 * Digests a string or a byte array with MD5 and writes each byte as two lowercase hex characters.
 * A 16-byte digest gives 32 characters.
 */
package com.pelbeza.commons.tools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @des MD5摘要, 32位小写十六进制
 */
public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * The string is digested as UTF-8.
     */
    public static String getMD5(String source) {
        try {
            return getMD5(source.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 is not available, the platform default charset is used instead.
            return getMD5(source.getBytes());
        }
    }

    public static String getMD5(byte[] source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // A shift on a negative byte fills the high bits with ones, so & 0x0f keeps only
                // the nibble. For 0xAB (-85), -85 >> 4 is -6, and -6 & 0x0f is 10, giving 'a'. The
                // low nibble gives 'b'.
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 algorithm becomes an unchecked exception, so callers do not have to
            // catch anything.
            throw new IllegalStateException(e);
        }
    }
}
