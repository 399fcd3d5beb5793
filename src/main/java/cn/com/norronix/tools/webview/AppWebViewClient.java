/*
 * Runs the given callback each time a page finishes loading, after super has passed the event on
 * down the middleware chain.
 */
package cn.com.norronix.tools.webview;

import android.content.Context;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebClientBase;

/**
 * 页面加载完成后执行回调
 */
public class AppWebViewClient extends MiddlewareWebClientBase {
    Context mContext;
    Runnable mFinished;

    public AppWebViewClient(Context context, Runnable finished) {
        mContext = context;
        mFinished = finished;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The callback may be null, in which case page ends are only passed on.
        if (mFinished != null) {
            mFinished.run();
        }
    }
}
