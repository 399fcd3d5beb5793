package cn.com.norronix.library.tools;

import android.util.SparseArray;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * True for null, an empty char sequence, collection, map, array or sparse array.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof SparseArray) {
            return ((SparseArray<?>) obj).size() == 0;
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    /**
     * Masks the characters from start (inclusive) to end (exclusive) with '*', e.g. a mobile
     * "13812345678" with 3 and 7 gives "138****5678". Indexes beyond the text are cut to it.
     */
    public static String getEncryptStr(String str, int start, int end) {
        if (str == null || str.length() == 0) {
            return str;
        }
        int from = Math.max(0, Math.min(start, str.length()));
        int to = Math.max(from, Math.min(end, str.length()));
        StringBuilder builder = new StringBuilder(str);
        for (int i = from; i < to; i++) {
            builder.setCharAt(i, '*');
        }
        return builder.toString();
    }

    /**
     * An amount with two decimals, e.g. "2320.5" gives "2320.50"; text that is no number comes
     * back as it is.
     */
    public static String moneyStr(String money) {
        if (money == null || money.trim().length() == 0) {
            return money;
        }
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * Reads "key=value" pairs separated by ',' or '&amp;', optionally inside braces, as a map's
     * toString writes them: "{passed=true, biz_no=ZM1}" gives passed → true, biz_no → ZM1.
     */
    public static Map<String, String> resolveString2Map(String str) {
        Map<String, String> map = new HashMap<>();
        if (str == null) {
            return map;
        }
        String text = str.trim();
        if (text.startsWith("{") && text.endsWith("}")) {
            text = text.substring(1, text.length() - 1);
        }
        for (String item : text.split("[,&]")) {
            int index = item.indexOf('=');
            if (index > 0) {
                map.put(item.substring(0, index).trim(), item.substring(index + 1).trim());
            }
        }
        return map;
    }

    /**
     * The array's element at index, or at defaultIndex when index is outside the array; null when
     * neither is inside it.
     */
    public static <T> T getArrayIndex(T[] array, int index, int defaultIndex) {
        if (array == null) {
            return null;
        }
        if (index >= 0 && index < array.length) {
            return array[index];
        }
        if (defaultIndex >= 0 && defaultIndex < array.length) {
            return array[defaultIndex];
        }
        return null;
    }
}
