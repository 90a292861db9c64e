/*
 * Hashes text with MD5 and returns the digest as hex.
 */
package lib.base.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Passwords leave the app only as their lower-case hex MD5.
 */
public class EncryptUtil {

    public static String encrypt(String text) {
        try {
            StringBuilder builder = new StringBuilder();
            // The text is encoded as UTF-8 before hashing. Each of the 16 digest bytes becomes two
            // hex digits, for 32 characters in total.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
