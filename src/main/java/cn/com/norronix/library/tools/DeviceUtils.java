/*
 * Reads the SDK level, model and manufacturer from Build. getModel gives "" instead of null and
 * trims surrounding spaces.
 */
package cn.com.norronix.library.tools;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
