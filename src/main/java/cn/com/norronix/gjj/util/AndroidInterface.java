/*
 * Exposes app actions to a WebView's JavaScript through @JavascriptInterface methods, all bound to
 * one Activity. JavaScript calls arrive off the main thread. Each UI action is therefore deferred
 * by subscribing to an empty Observable observed on the main thread, with the action in doFinally.
 * The empty source only completes, so the action runs once, on the main thread. openOtherApp and
 * getAppInfo still compute their return values immediately on the calling thread.
 */
package cn.com.norronix.gjj.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.tools.AppUtils;
import cn.com.norronix.tools.route.RouterUtil;
import cn.com.norronix.tools.webview.IWebInterface;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AndroidInterface implements IWebInterface {
    /**
     * Used as the navigation context, as the activity that close finishes, and as the source of
     * the package manager.
     */
    Activity mActivity;

    public AndroidInterface(Activity activity) {
        mActivity = activity;
    }

    @Override
    @JavascriptInterface
    public void newUri(String uri) {
        // Opens the app's internal web page route, passing the given uri as its "url" extra.
        Observable.empty().observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ARouter.getInstance()
                        .build(RouterUtil.getUri("/public/web"))
                        .withString("url", uri)
                        .navigation(mActivity))
                .subscribe();
    }

    @Override
    @JavascriptInterface
    public void close() {
        // Finishes only the bound activity, through ActivitiesManager, rather than the whole app.
        Observable.empty().observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ActivitiesManager.getInstance().finishActivity(mActivity))
                .subscribe();
    }

    @Override
    @JavascriptInterface
    public void toLogin() {
        // Navigates to the login route from the bound activity.
        Observable.empty().observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ARouter.getInstance()
                        .build(RouterUtil.getUri("/public/login"))
                        .navigation(mActivity))
                .subscribe();
    }

    @Override
    @JavascriptInterface
    public boolean openOtherApp(String uri) {
        // An ACTION_VIEW intent for any scheme the uri carries.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Only report success when some installed app can handle the uri
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            // Only the launch is deferred, so JavaScript receives true before the other app
            // actually starts.
            Observable.empty().observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mActivity.startActivity(intent))
                    .subscribe();
            return true;
        }
        return false;
    }

    @Override
    @JavascriptInterface
    public String getAppInfo() {
        // Returns a JSON object with name, versionName and versionCode. All three values are
        // quoted as strings, including the numeric version code.
        return "{    \"name\": \"" + AppUtils.getAppName() + "\",\n    \"versionName\": \""
                + AppUtils.getAppVersionName(false) + "\",\n    \"versionCode\": \"" + AppUtils.getAppVersionCode()
                + "\"\n}";
    }
}
