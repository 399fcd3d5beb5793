// Stand-in for the JPush Android SDK (cn.jpush.android), which no registry serves. Push is a
// device service: here the alias calls are accepted and nothing is sent.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    /**
     * Would tie this device to the alias on the push service; the stand-in sends nothing.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    /**
     * Would drop the alias of this device on the push service; the stand-in sends nothing.
     */
    public static void deleteAlias(Context context, int sequence) {
    }
}
