/*
 * Shows a long toast of text or a string resource on the main thread, posting itself there when
 * called from another thread. Null text is shown as "null".
 */
package cn.com.norronix.library.tools;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtils {
    private ToastUtils() {
    }

    public static void showLong(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(EpUtils.getApp(), text == null ? "null" : text, Toast.LENGTH_LONG).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showLong(text));
        }
    }

    public static void showLong(@StringRes int resId) {
        showLong(EpUtils.getApp().getString(resId));
    }
}
