/*
 * Copies each page title the web view reports onto the toolbar, after super has passed the event
 * on down the middleware chain.
 */
package cn.com.norronix.tools.webview;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * 将网页标题显示到标题栏
 */
public class AppWebChromeClient extends MiddlewareWebChromeBase {
    Toolbar mToolbar;

    public AppWebChromeClient(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Empty titles are skipped, so the toolbar keeps its last title; with a null toolbar the
        // client only passes events on.
        if (mToolbar != null && !TextUtils.isEmpty(title)) {
            mToolbar.setTitle(title);
        }
    }
}
