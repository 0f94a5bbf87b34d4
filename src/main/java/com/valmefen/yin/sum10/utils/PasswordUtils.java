/*
 * Stores passwords as "salt:digest" in lowercase hex and checks a candidate against a stored
 * value. hash draws a fresh 16-byte salt, derives a 160-bit PBKDF2-HMAC-SHA1 key from it and
 * hex-encodes both. matches splits the stored string, derives the key again with the same salt and
 * compares the bytes. A stored value not in that exact shape is compared as plain text.
 */
package com.valmefen.yin.sum10.utils;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * @Description: 密码只保存加盐的 PBKDF2 摘要，形如 "盐:摘要"（十六进制）
 */
public class PasswordUtils {
    private static final int ITERATIONS = 10000;
    /**
     * The 32 hex chars are the 16-byte salt and the 40 are the 20-byte (160-bit) key, so every
     * output of hash matches this pattern.
     */
    private static final String HASHED = "[0-9a-f]{32}:[0-9a-f]{40}";

    public static String hash(String pwd) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return toHex(salt) + ":" + toHex(pbkdf2(pwd, salt));
    }

    /**
     * 旧版本保存的明文密码也照旧比对
     */
    public static boolean matches(String pwd, String saved) {
        if (!saved.matches(HASHED)) {
            return pwd.equals(saved);
        }
        String[] parts = saved.split(":");
        return MessageDigest.isEqual(pbkdf2(pwd, fromHex(parts[0])), fromHex(parts[1]));
    }

    private static byte[] pbkdf2(String pwd, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(pwd.toCharArray(), salt, ITERATIONS, 160);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // %02x on a byte prints its unsigned value in two digits: -1 becomes "ff" and 10
            // becomes "0a". This keeps every byte exactly two characters wide, which fromHex
            // relies on.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
