/*
 * Formats dates and parses time strings with SimpleDateFormat in the default locale, building a
 * new formatter on each call.
 */
package cn.com.norronix.library.tools;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private TimeUtils() {
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    /**
     * Milliseconds of the time written in the pattern, -1 when it can't be read.
     */
    public static long string2Millis(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            LogUtils.e(e.getMessage(), e);
            return -1;
        }
    }
}
