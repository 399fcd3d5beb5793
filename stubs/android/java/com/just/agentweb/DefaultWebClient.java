// Stand-in for AgentWeb (com.just.agentweb), which no registry serves.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

/**
 * The WebViewClient that AgentWeb puts on its WebView: a link that leaves the web (tel:, an app's
 * own scheme, intent:) opens another app as the OpenOtherPageWays say, and a failed main page
 * shows the error view. MiddlewareWebClientBase extends it, so a middleware that calls super keeps
 * this behaviour.
 */
public class DefaultWebClient extends WebViewClient {

    /**
     * What to do with a link that another app must open.
     */
    public enum OpenOtherPageWays {
        /** Ask the user first. */
        ASK,
        /** Never open another app. */
        DISALLOW
    }

    private AgentWeb agentWeb;
    private Activity activity;
    private OpenOtherPageWays openOtherPageWays = OpenOtherPageWays.ASK;

    DefaultWebClient() {
    }

    void bind(AgentWeb agentWeb, Activity activity, OpenOtherPageWays openOtherPageWays) {
        this.agentWeb = agentWeb;
        this.activity = activity;
        if (openOtherPageWays != null) {
            this.openOtherPageWays = openOtherPageWays;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("javascript") || scheme.equals("file") || scheme.equals("data")) {
            return false;
        }
        if (openOtherPageWays == OpenOtherPageWays.DISALLOW || activity == null) {
            return true;
        }
        Intent intent;
        try {
            intent = scheme.equals("intent") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return true;
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            new AlertDialog.Builder(activity)
                    .setMessage("离开本页，打开其他应用？")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }

    /**
     * Errors of the main page (WebView reports only those here).
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (agentWeb != null) {
            agentWeb.showMainFrameError();
        }
    }
}
