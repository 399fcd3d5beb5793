// Stand-in for AgentWeb (com.just.agentweb), which no registry serves.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Base of the app's WebChromeClient, given to AgentWeb with useMiddlewareWebChrome: AgentWeb puts
 * it on its WebView. It moves AgentWeb's progress indicator; a subclass that overrides
 * onProgressChanged calls super to keep that.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {

    private ProgressBar indicator;

    public MiddlewareWebChromeBase() {
    }

    void bind(ProgressBar indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}
