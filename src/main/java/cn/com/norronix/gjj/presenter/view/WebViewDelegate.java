/*
 * Hosts an AgentWeb browser inside webLl for WebActivity. initAgentWeb must be called before
 * anything else does real work. It builds the web view, starts loading the url, adjusts zoom
 * settings and exposes an AndroidInterface object to page scripts. back and the lifecycle methods
 * forward to AgentWeb and do nothing while mAgentWeb is still null.
 */
package cn.com.norronix.gjj.presenter.view;

import android.support.v4.content.ContextCompat;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.WebActivity;
import cn.com.norronix.gjj.util.AndroidInterface;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.tools.util.UrlTools;
import cn.com.norronix.tools.webview.AppAgentWebSettings;
import cn.com.norronix.tools.webview.AppWebChromeClient;
import cn.com.norronix.tools.webview.AppWebViewClient;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

public class WebViewDelegate extends AbstractViewDelegate<WebActivity> {
    AgentWeb mAgentWeb;
    @BindView(R.id.webLl)
    LinearLayout webLl;

    public WebViewDelegate(WebActivity rootView) {
        super(rootView);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.act_web;
    }

    public void initAgentWeb(String url) {
        LogUtils.i(url);
        // Both -1 values equal MATCH_PARENT, so the web view fills webLl. The web-client callback
        // reads mAgentWeb when it runs, so it uses the instance this statement assigns, and calls
        // the script that UrlTools builds for "head_title".
        mAgentWeb = AgentWeb.with(presenter.context())
                .setAgentWebParent(webLl, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(presenter.context(), cn.com.norronix.api.R.color.colorAccent))
                .setAgentWebWebSettings(new AppAgentWebSettings(presenter.context()))
                .useMiddlewareWebChrome(new AppWebChromeClient(presenter.toolbar))
                .useMiddlewareWebClient(new AppWebViewClient(presenter.context(), () -> mAgentWeb.getJsAccessEntrace().callJs(UrlTools.getRemoveElementJs("head_title"))))
                .setMainFrameErrorView(R.layout.multi_status_view_error, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .createAgentWeb()
                .ready()
                .go(url);
        // These settings are applied after go(url) has been called: wide-viewport layout and pinch
        // zoom are on, while the on-screen zoom buttons stay hidden.
        WebSettings settings = mAgentWeb.getAgentWebSettings().getWebSettings();
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Page scripts reach this object under the name "AndroidInterface".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("AndroidInterface", new AndroidInterface(presenter.context()));
    }

    public boolean back() {
        // Returns whatever AgentWeb's back reports, or false before initialization, so the caller
        // can handle back itself.
        if (mAgentWeb != null) {
            return mAgentWeb.back();
        }
        return false;
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    /**
     * Forwards destruction to the web view's lifecycle when one exists.
     */
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
