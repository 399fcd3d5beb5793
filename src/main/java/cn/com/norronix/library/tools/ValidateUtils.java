package cn.com.norronix.library.tools;

import java.math.BigDecimal;
import java.util.Locale;

public class ValidateUtils {

    private ValidateUtils() {
    }

    /**
     * The text as an int, defaultValue when it is empty or no whole number.
     */
    public static int getNumber(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double getDouble(String value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The text as an exact decimal, defaultValue when it is empty or no number.
     */
    public static BigDecimal getDecimal(String value, double defaultValue) {
        if (value != null) {
            try {
                return new BigDecimal(value.trim());
            } catch (NumberFormatException e) {
                // falls through to the default
            }
        }
        return BigDecimal.valueOf(defaultValue);
    }

    /**
     * True when the text, trimmed, is not empty and its length lies between min and max (both
     * included).
     */
    public static boolean isValidateString(String value, int min, int max) {
        if (value == null) {
            return false;
        }
        int length = value.trim().length();
        return length > 0 && length >= min && length <= max;
    }

    /**
     * True for an http or https address.
     */
    public static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * True for a menu address that can be opened: one of the app's scheme (scheme://...) or a web
     * address.
     */
    public static boolean isValidMenuUrl(String scheme, String url) {
        if (url == null || url.trim().length() == 0) {
            return false;
        }
        return url.trim().startsWith(scheme + "://") || isWebUrl(url);
    }
}
