/*
 * Writes debug, info and error logs under one tag, each prefixed with the file and line of the
 * code that called the logging method.
 */
package cn.com.norronix.library.tools;

import android.util.Log;

/**
 * Logging under one tag, with the calling class and line added.
 */
public class LogUtils {
    private static final String TAG = "norronix";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, where() + msg);
    }

    public static void i(String msg) {
        Log.i(TAG, where() + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, where() + msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, where() + msg, tr);
    }

    private static String where() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length > 2) {
            // Index 0 is where() itself and 1 is the logging method, so 2 is its caller, giving a
            // prefix like "(Foo.java:42) ".
            StackTraceElement caller = trace[2];
            return "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") ";
        }
        return "";
    }
}
