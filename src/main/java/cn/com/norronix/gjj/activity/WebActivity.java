/*
 * Shows a web page through the view delegate's web view. The url and an optional title come from
 * intent extras, and resume, pause, destroy and back presses are passed on to the delegate.
 */
package cn.com.norronix.gjj.activity;

import android.text.TextUtils;

import cn.com.norronix.gjj.presenter.view.WebViewDelegate;
import cn.com.norronix.library.ToolbarActivity;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 网页页面：extra "url" 为网址，可选 "urlTitle" 为标题
 */
@Route(path = "/public/web")
public class WebActivity extends ToolbarActivity<WebViewDelegate, AbstractDataBinder> {
    // 网址
    @Autowired(name = "url")
    String url;
    // 标题
    @Autowired(name = "urlTitle")
    String urlTitle;

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        // The page needs no data binder; it only loads the url it was given.
        return null;
    }

    @Override
    protected Class<WebViewDelegate> getViewDelegateClass() {
        return WebViewDelegate.class;
    }

    @Override
    public void initData() {
        // Both values are read straight from the intent extras, which overwrites whatever the
        // @Autowired fields held before.
        url = getIntent().getStringExtra("url");
        urlTitle = getIntent().getStringExtra("urlTitle");
        // With an empty or missing title, the toolbar keeps the title it already has.
        if (!TextUtils.isEmpty(urlTitle)) {
            setTitle(urlTitle);
        }
        getViewDelegate().initAgentWeb(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delegate resumes after the activity does, while on pause and destroy it acts before
        // super.
        getViewDelegate().onResume();
    }

    @Override
    protected void onPause() {
        getViewDelegate().onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // 网页能后退时先后退
        if (!getViewDelegate().back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The delegate releases its web view before the activity itself is destroyed.
        getViewDelegate().onDestroy();
        super.onDestroy();
    }
}
