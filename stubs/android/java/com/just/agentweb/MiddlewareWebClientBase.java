// Stand-in for AgentWeb (com.just.agentweb), which no registry serves.
package com.just.agentweb;

/**
 * Base of the app's WebViewClient, given to AgentWeb with useMiddlewareWebClient: AgentWeb puts it
 * on its WebView. What a subclass does not override (or calls super for) is DefaultWebClient's.
 */
public class MiddlewareWebClientBase extends DefaultWebClient {

    public MiddlewareWebClientBase() {
    }
}
