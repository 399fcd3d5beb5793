package cn.com.norronix.library.tools;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * Access to the running Application from code that has no context at hand.
 */
public class EpUtils {

    private EpUtils() {
    }

    /**
     * The current Application, as the process's ActivityThread holds it.
     */
    @SuppressLint("PrivateApi")
    public static Application getApp() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            if (app != null) {
                return (Application) app;
            }
        } catch (Exception e) {
            throw new IllegalStateException("no Application", e);
        }
        throw new IllegalStateException("no Application");
    }
}
