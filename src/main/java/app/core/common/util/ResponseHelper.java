package app.core.common.util;

import java.nio.charset.StandardCharsets;

import app.session.util.Base64;

/**
 * The backend encodes its answers: Base64 of the UTF-8 text (app.session.util.Base64 is the one
 * decoder).
 */
public final class ResponseHelper {

    private ResponseHelper() {
    }

    /** The answer's text, or null when the answer is not encoded. */
    public static String decode(String response) {
        byte[] bytes = Base64.decode(response);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
