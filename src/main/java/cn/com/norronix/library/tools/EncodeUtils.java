package cn.com.norronix.library.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class EncodeUtils {

    private EncodeUtils() {
    }

    /**
     * Decodes %XX escapes (UTF-8) and '+'; text that isn't validly encoded comes back as it is.
     */
    public static String urlDecode(String input) {
        if (input == null || input.length() == 0) {
            return "";
        }
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return input;
        }
    }
}
