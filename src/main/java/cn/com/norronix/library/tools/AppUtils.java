/*
 * Reads the running app's label, package, version name and version code, and puts text on the
 * clipboard, using the Application from EpUtils. The version getters and getAppInfo all go through
 * getPackageInfo. If the package can't be found, that method logs the error and returns null, and
 * callers then get null or -1.
 */
package cn.com.norronix.library.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the running app, read from its package.
 */
public class AppUtils {

    private AppUtils() {
    }

    public static String getAppName() {
        Context app = EpUtils.getApp();
        ApplicationInfo info = app.getApplicationInfo();
        return String.valueOf(info.loadLabel(app.getPackageManager()));
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? null : info.versionName;
    }

    /**
     * @param withSuffix false drops a build suffix after the numbers, e.g. "1.2.0-debug" gives "1.2.0"
     */
    public static String getAppVersionName(boolean withSuffix) {
        String name = getAppVersionName();
        if (withSuffix || name == null) {
            return name;
        }
        // Counts the leading run of digits and dots. For "1.2.0-debug" it stops at index 5 and
        // gives "1.2.0". A name that starts with neither, like "beta", leaves end at 0 and is
        // returned whole.
        int end = 0;
        while (end < name.length() && (Character.isDigit(name.charAt(end)) || name.charAt(end) == '.')) {
            end++;
        }
        return end == 0 ? name : name.substring(0, end);
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        // -1 means the package couldn't be read.
        return info == null ? -1 : info.versionCode;
    }

    /**
     * Name, package and version of this app, or null when the package can't be read.
     */
    public static AppInfo getAppInfo() {
        PackageInfo info = getPackageInfo();
        if (info == null) {
            return null;
        }
        return new AppInfo(info.packageName, info.versionName, info.versionCode);
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) EpUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null, and then nothing is copied.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    private static PackageInfo getPackageInfo() {
        Context app = EpUtils.getApp();
        try {
            // Flag 0 asks for the basic package info only, with no activities, permissions or
            // signatures.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Immutable holder for the package name and version, as getAppInfo reads them.
     */
    public static class AppInfo {
        private final String packageName;
        private final String versionName;
        private final int versionCode;

        public AppInfo(String packageName, String versionName, int versionCode) {
            this.packageName = packageName;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
