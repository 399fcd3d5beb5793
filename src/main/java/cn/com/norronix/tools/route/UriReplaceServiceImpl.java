/*
 * Acts as the router's path-replace hook and rewrites each address before it is routed. Addresses
 * with the app's own scheme and host are looked up by path: activity routes keep their path
 * together with the original query, while fragment routes are sent to the simple-page route with
 * the fragment path as a parameter. Web addresses are sent to the configured web container page,
 * with the address as the url parameter. Anything else, including scheme-less paths, passes
 * through unchanged.
 */
package cn.com.norronix.tools.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.norronix.api.EPApi;
import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.library.tools.ValidateUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * URI地址处理类
 */
@Route(path = "/norronix/pathReplace")
public class UriReplaceServiceImpl implements PathReplaceService {
    @Override
    public String forString(String uriString) {
        Uri uri = Uri.parse(uriString);
        // String routing passes false, so a fragment target raises an error that tells callers to
        // route with a parsed Uri.
        uri = handlePath(false, uri);
        return uri.toString();
    }

    @Override
    public Uri forUri(Uri uri) {
        return handlePath(true, uri);
    }

    /**
     * 处理path
     *
     * @param isUri 是否是Uri对象转换
     * @param uri   Uri地址
     * @return 新的Uri地址
     */
    private Uri handlePath(boolean isUri, Uri uri) {
        if (!TextUtils.isEmpty(uri.getScheme())) {
            if (EPApi.getConfig().getScheme().equals(uri.getScheme()) &&
                    EPApi.getConfig().getHost().equals(uri.getHost())) {
                //转换scheme中的host为path
                String path = uri.getPath();
                try {
                    Postcard postcard = ARouter.getInstance().build(path);
                    // completion fills in the route type from the route table; a path with no
                    // route raises an exception, which leads to the not-found page below.
                    LogisticsCenter.completion(postcard);
                    //处理path中内容
                    switch (postcard.getType()) {
                        case ACTIVITY:
                            // The whole original URI is passed so that its query parameters are
                            // copied onto the bare path.
                            uri = RouterUtil.builder(path, uri.toString());
                            break;
                        case FRAGMENT:
                            if (isUri) {
                                uri = RouterUtil.builderWithFragment(path, uri.toString());
                            } else {
                                // This is an Error, not an Exception, so the catch below does not
                                // turn it into the not-found page; it reaches the caller.
                                throw new IllegalAccessError("Please use Uri.parse." +
                                        "E.g:ARouter.getInstance().build(Uri.parse(uri))");
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                    // Any lookup failure is logged and replaced by the not-found page hosted in
                    // the simple-page route.
                    uri = RouterUtil.builderWithFragment(RouterUtil.PATH_PREFIX + "/notFound");
                }
            } else if (ValidateUtils.isWebUrl(uri.toString())) {
                //处理网页地址
                String webPath = EPApi.getConfig().getWebUri();
                // Without a configured web container, the not-found page is shown with a title
                // parameter, and a log entry asks for setWebUri.
                if (!TextUtils.isEmpty(webPath)) {
                    uri = RouterUtil.builder(webPath)
                            .buildUpon()
                            .appendQueryParameter(RouterUtil.Params.WEB_URL, uri.toString())
                            .build();
                } else {
                    uri = RouterUtil.builderWithFragment(RouterUtil.PATH_PREFIX + "/notFound?title=未找到网页容器");
                    LogUtils.e("请在EPApi.init中的EPConfig中setWebUri设置uri地址");
                }
            }
        }
        return uri;
    }

    @Override
    public void init(Context context) {

    }
}
