/*
 * Hashes the UTF-8 bytes of a text with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package lib.common.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The request signature: the MD5 of the signed text, in lowercase hex. */
public final class SignUtil {

    private SignUtil() {
    }

    public static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Formatter treats a negative Byte as unsigned for %x, so -1 becomes "ff" and each
                // byte gives exactly two characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
