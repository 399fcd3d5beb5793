// Stand-in for AgentWeb (com.just.agentweb), which no registry serves.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings that AgentWeb applies to its WebView when it is made.
 */
public interface IAgentWebSettings {

    /**
     * Applies the settings to the WebView.
     */
    IAgentWebSettings toSetting(WebView webView);

    /**
     * The settings of the WebView last given to toSetting.
     */
    WebSettings getWebSettings();
}
