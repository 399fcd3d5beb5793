/*
 * Stores the given context in mContext; every web setting comes from AbsAgentWebSettings as it is.
 */
package cn.com.norronix.tools.webview;

import android.content.Context;

import com.just.agentweb.AbsAgentWebSettings;

/**
 * App的网页设置
 */
public class AppAgentWebSettings extends AbsAgentWebSettings {
    Context mContext;

    public AppAgentWebSettings(Context context) {
        mContext = context;
    }
}
