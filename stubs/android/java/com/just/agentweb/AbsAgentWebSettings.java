// Stand-in for AgentWeb (com.just.agentweb), which no registry serves.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Base of the app's web settings: turns on JavaScript (the JS interfaces and callJs need it) and
 * DOM storage, and reads pages as UTF-8 by default. Subclasses add theirs in toSetting.
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings {

    private WebSettings webSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
