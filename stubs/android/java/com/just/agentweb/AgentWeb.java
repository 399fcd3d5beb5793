// Stand-in for AgentWeb (com.just.agentweb), which no registry serves.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView put into a parent view, with a progress indicator along its top, an error view for a
 * main page that fails to load, the app's settings and web/chrome clients, JS objects, JS calls,
 * going back and the life cycle.
 */
public class AgentWeb {

    private final WebView webView;
    private final FrameLayout frame;
    private final IAgentWebSettings settings;
    private final int errorLayout;
    private final int errorClickId;
    private View errorView;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar indicator = null;
        if (builder.indicatorColor != null) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressDrawable(new ClipDrawable(new ColorDrawable(builder.indicatorColor), Gravity.START, ClipDrawable.HORIZONTAL));
            int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        errorLayout = builder.errorLayout;
        errorClickId = builder.errorClickId;

        settings = builder.settings != null ? builder.settings : new AbsAgentWebSettings() {
        };
        settings.toSetting(webView);
        MiddlewareWebClientBase client = builder.webClient != null ? builder.webClient : new MiddlewareWebClientBase();
        client.bind(this, activity, builder.openOtherPageWays);
        webView.setWebViewClient(client);
        MiddlewareWebChromeBase chrome = builder.webChrome != null ? builder.webChrome : new MiddlewareWebChromeBase();
        chrome.bind(indicator);
        webView.setWebChromeClient(chrome);

        builder.parent.addView(frame, builder.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder(webView);
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace(webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    public WebCreator getWebCreator() {
        return new WebCreator(webView);
    }

    /**
     * Goes back in the page history; false when there is nothing to go back to.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Covers the WebView with the error view (made on the first error); tapping it (or its view
     * with the click id) hides it and loads the page again.
     */
    void showMainFrameError() {
        if (errorLayout == -1 || errorLayout == 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(frame.getContext()).inflate(errorLayout, frame, false);
            View clickView = errorClickId == -1 ? null : errorView.findViewById(errorClickId);
            (clickView != null ? clickView : errorView).setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            frame.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public static class AgentBuilder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private IAgentWebSettings settings;
        private MiddlewareWebChromeBase webChrome;
        private MiddlewareWebClientBase webClient;
        private int errorLayout = -1;
        private int errorClickId = -1;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The view that the web view is added to, with these layout params.
         */
        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * Shows the loading progress as a bar of this colour along the top.
         */
        public AgentBuilder useDefaultIndicator(int color) {
            this.indicatorColor = color;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase webChrome) {
            this.webChrome = webChrome;
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase webClient) {
            this.webClient = webClient;
            return this;
        }

        /**
         * The layout shown when the main page fails to load, and the id of its view that loads
         * the page again (-1: the whole error view).
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        /**
         * Makes the web view and adds it to the parent.
         */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /**
     * A made AgentWeb that has not loaded a page yet.
     */
    public static class PreAgentWeb {

        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
