/*
 * Groups helpers for web pages shown in a WebView: a script that removes page elements, permission
 * flags and placeholder parameters read from a page address's query, a simple query splitter, and
 * WebView teardown. getDeployUrl is the main path. Its deploy parameter names the query parameters
 * to fill from the caller's map. The filled values are appended to the query, then deploy and
 * permissions are dropped while all other parameters stay.
 */
package cn.com.norronix.tools.util;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.library.tools.ValidateUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 网址工具类
 */
public class UrlTools {

    /**
     * Marker value: when the map gives this for a key, the parameter name is passed to the
     * consumer instead of being written into the URL.
     */
    public static final String URI_KEY_VALUE_EXIST = "deployExist";

    private static final String URI_PARAMETER_DEPLOY = "deploy";
    private static final String URI_PARAMETER_PERMISSIONS = "permissions";

    public static String getRemoveElementJs(String htmls) {
        if (!TextUtils.isEmpty(htmls)) {

            StringBuilder builder = new StringBuilder();
            builder.append("javascript:(function() { ");
            // Each comma-separated name is tried both as a class name and as a tag name, and the
            // first match of each is removed if present; 'header,footer' gives two such pairs
            // inside one self-calling function.
            String[] split = htmls.split(",");
            for (String html : split) {
                builder.append("var child=document.getElementsByClassName('" + html + "')[0];var hobby = document.getElementsByTagName('" + html + "')[0];");
                builder.append("if('undefined' != typeof child)child.parentNode.removeChild(child);if('undefined' != typeof hobby)hobby.parentNode.removeChild(hobby);");
            }
            builder.append("})()");
            return builder.toString();
        }
        return null;
    }

    /**
     * 是否包含指定的授权标识
     *
     * @param uri        网页地址
     * @param permission 授权标识
     * @return 是否包含
     */
    public static boolean isExistPermissions(String uri, String permission) {
        // Only web addresses with a query are checked, and the part from '?' onward is parsed on
        // its own as a relative URI.
        if (!TextUtils.isEmpty(uri) && ValidateUtils.isWebUrl(uri) && uri.indexOf("?") >= 0) {
            String params = Uri.parse(uri.substring(uri.indexOf("?"))).getQueryParameter(URI_PARAMETER_PERMISSIONS);
            if (!TextUtils.isEmpty(params)) {
                String[] split = params.split(",");
                if (split != null && split.length > 0) {
                    for (String key : split) {
                        // Matching is exact and case-sensitive for each comma-separated entry:
                        // permissions=share,login matches 'login' but not 'Login'.
                        if (permission.equals(key)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 动态替换网址参数
     *
     * @param paramValue 参数值集合
     * @param pageUri    网页地址
     * @param consumer   值为deployExist时接收参数名
     * @return 替换后的网页地址
     */
    public static String getDeployUrl(Map<String, String> paramValue, String pageUri, Consumer<String> consumer) {
        if (TextUtils.isEmpty(pageUri)) {
            return null;
        }
        // deploy must appear as a query name after position 0; a page without it, or a call with
        // no values, gets the address back unchanged.
        boolean isInclude = (pageUri.indexOf("?" + URI_PARAMETER_DEPLOY + "=") > 0
                || pageUri.indexOf("&" + URI_PARAMETER_DEPLOY + "=") > 0);
        if (!isInclude) {
            return pageUri;
        }
        if (paramValue == null || paramValue.isEmpty()) {
            return pageUri;
        }
        //获取参数中的deploy的name
        String deploy = Uri.parse(pageUri.substring(pageUri.indexOf("?"))).getQueryParameter(URI_PARAMETER_DEPLOY);
        if (!TextUtils.isEmpty(deploy)) {
            String[] paramsKey = deploy.split(",");
            if (paramsKey != null && paramsKey.length > 0) {
                int position = pageUri.indexOf("?");
                //获取uri地址
                String uri = pageUri.substring(0, position);
                String param = pageUri.substring(position);
                Uri.Builder builder = Uri.parse(param).buildUpon();
                String value;
                Map<String, String> replaced = new HashMap<>();
                for (String key : paramsKey) {
                    String realKey;
                    //00-paramname或者00
                    String[] regKey = key.split("-");
                    if (regKey.length > 1) {
                        value = paramValue.get(regKey[0]);
                        realKey = regKey[1];
                    } else {
                        value = paramValue.get(key);
                        realKey = key;
                    }
                    // A missing or empty value is skipped, so that parameter keeps whatever the
                    // original address held.
                    if (!TextUtils.isEmpty(value)) {
                        //替换值
                        if (URI_KEY_VALUE_EXIST.equalsIgnoreCase(value)) {
                            if (consumer != null) {
                                try {
                                    consumer.accept(realKey);
                                } catch (Exception e) {
                                    LogUtils.e(e.getMessage(), e);
                                }
                            }
                        } else {
                            // appendQueryParameter adds a second entry when the name already
                            // exists, so replaced lets the rebuild below prefer the new value.
                            builder.appendQueryParameter(realKey, value);
                            replaced.put(realKey, value);
                        }
                    }
                }
                // 移除废弃的变量
                Uri.Builder newBuilder = new Uri.Builder();
                Uri newUrl = builder.build();
                // The rebuild keeps one entry per name: the first value, or the replaced value
                // where there is one. '?deploy=00-id&id=x' with the map {00: 7} gives '?id=7'.
                for (String name : newUrl.getQueryParameterNames()) {
                    if (!name.equals(URI_PARAMETER_DEPLOY) && !name.equals(URI_PARAMETER_PERMISSIONS)) {
                        newBuilder.appendQueryParameter(name, replaced.containsKey(name)
                                ? replaced.get(name) : newUrl.getQueryParameter(name));
                    }
                }
                // The new builder has no path, so its text starts at '?', and joining it to the
                // part before the original '?' gives the full address.
                pageUri = uri + newBuilder.build()
                        .toString();
            }
        }
        return pageUri;
    }

    public static String getDeployUrl(Map<String, String> paramValue, String pageUri) {
        return getDeployUrl(paramValue, pageUri, null);
    }

    /**
     * Splits a raw query such as 'a=1&b=2' into a map without decoding. Entries with no '=' or
     * starting with one are dropped, a value may contain further '=', and a later duplicate key
     * wins.
     */
    public static Map<String, String> resolveParams(String param) {
        String[] params1 = param.split("&");
        Map<String, String> stringMap = new HashMap<>();
        for (String item : params1) {
            int index = item.indexOf("=");
            if (index > 0) {
                stringMap.put(item.substring(0, index),
                        item.substring(index + 1));
            }
        }
        return stringMap;
    }

    //清理内存泄漏
    public static final void clearWebView(WebView view) {
        if (view == null) {
            return;
        }
        //必须为UI线程
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        //先加载一次空的地址
        view.loadUrl("about:blank");
        //然后停止加载
        view.stopLoading();
        //移除待处理的消息
        if (view.getHandler() != null) {
            view.getHandler().removeCallbacksAndMessages(null);
        }
        view.removeAllViews();
        //从父类删除
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        view.setWebChromeClient(null);
        view.setWebViewClient(null);
        view.setTag(null);
        view.clearHistory();
        //最后销毁
        view.destroy();
    }
}
