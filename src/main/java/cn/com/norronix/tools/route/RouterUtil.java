/*
 * Holds the route constants and helpers that turn external, web and in-app addresses into router
 * paths and URIs. extractPath maps a Postcard to the path that should be matched: deep links
 * starting with the app start URI become "/host/path", and the generic simple-page route is
 * replaced by its target fragment path. getUri turns a string into a full app URI. The
 * package-level builder helpers, used by the path-replace service, assemble a path plus query
 * parameters through the nested Builder.
 */
package cn.com.norronix.tools.route;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.norronix.api.EPApi;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.HashMap;
import java.util.Map;

public class RouterUtil {
    public static final String PATH_PREFIX = "/base";
    public static final String URI_SIMPLE = PATH_PREFIX + "/simple";

    /**
     * Bundle and query keys shared by the routing code and the activity that hosts fragments.
     */
    public interface Params {
        String FRAGMENT_URI = "fragmentUri";
        String FRAGMENT_CLZ = "fragmentClz";
        String WEB_URL = "url";
    }

    /**
     * 提取Uri地址
     *
     * @param postcard 指针对象
     * @return 返回指定的地址
     */
    public static String extractPath(Postcard postcard) {
        Uri uri = postcard.getUri();
        String path = postcard.getPath();
        // For an external link whose host is user and whose path is /info, the path to match
        // becomes /user/info.
        if (uri.toString().startsWith(EPApi.getConfig().getAppStartUri())) {
            //外部调用，提取host\path为新的path
            StringBuffer buffer = new StringBuffer();
            buffer.append("/")
                    .append(uri.getHost())
                    .append(uri.getPath());
            path = buffer.toString();
        } else if (URI_SIMPLE.equals(path)) {
            String fragmentUri = null;
            Bundle bundle = postcard.getExtras();
            if (bundle != null) {
                //获取fragmentUri
                fragmentUri = bundle.getString(Params.FRAGMENT_URI);
            }
            if (TextUtils.isEmpty(fragmentUri)) {
                //获取fragmentUri(兼容网络页面)
                fragmentUri = uri.getQueryParameter(Params.FRAGMENT_URI);
            }
            path = fragmentUri;
        }
        return path;
    }

    /**
     * Reads a value by key from the URI query and falls back to the Postcard extras when the query
     * lacks it or holds it empty; returns an empty string when the Postcard has no URI.
     */
    public static String extractQueryParameterNames(Postcard postcard, String key) {
        Uri uri = postcard.getUri();
        if (uri != null) {
            String value = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(value)) {
                //从extras中获取
                value = postcard.getExtras().getString(key);
            }
            return value;
        }
        return "";
    }

    // 获取Uri
    public static Uri getUri(String uriStr) {
        StringBuffer buffer = new StringBuffer(uriStr);
        if (uriStr.startsWith(EPApi.getConfig().getScheme()) && !uriStr.startsWith(EPApi.getConfig().getAppStartUri())) {
            //未传递Host，增加默认的
            buffer.insert((EPApi.getConfig().getScheme() + "://").length(), EPApi.getConfig().getHost() + "/");
        } else if (!uriStr.startsWith(EPApi.getConfig().getAppStartUri()) && uriStr.indexOf("://") <= 0) {
            //本地path(以app开头的)
            buffer.insert(0, EPApi.getConfig().getAppStartUri());
        }
        // A parse failure falls back to the not-found route under the start URI.
        try {
            return Uri.parse(buffer.toString());
        } catch (Exception e) {
            return Uri.parse(EPApi.getConfig().getAppStartUri() + "/base/notFound");
        }
    }

    //用于处理跳转URI地址
    static Uri builder(String url) {
        return new Builder(url).build();
    }

    //用于处理跳转URI地址(附加参数)
    static Uri builder(String url, Map<String, Object> params) {
        return new Builder(url)
                .put(params)
                .build();
    }

    /**
     * The params string is parsed as a URI and only its query parameters are kept, so a whole
     * address can be passed and its query copied onto the new path.
     */
    static Uri builder(String url, String params) {
        return new Builder(url)
                .stealParams(params)
                .build();
    }

    //用于处理跳转URI地址
    static Uri builderWithFragment(String fragmentUri) {
        // Without a url the Builder targets the simple-page route, so the fragment path travels as
        // the fragmentUri query parameter.
        return new Builder()
                .fragment(fragmentUri)
                .build();
    }

    //用于处理跳转URI地址(附加参数)
    static Uri builderWithFragment(String fragmentUri, Map<String, Object> params) {
        return new Builder()
                .fragment(fragmentUri)
                .put(params)
                .build();
    }

    //用于处理跳转URI地址(附加参数)
    static Uri builderWithFragment(String fragmentUri, String params) {
        return new Builder()
                .fragment(fragmentUri)
                .stealParams(params)
                .build();
    }

    /**
     * 队Uri地址的处理
     */
    static class Builder {
        private String fragment;
        /**
         * Query parameters to append; build converts each value to text with toString.
         */
        private Map<String, Object> map;
        private String url;

        Builder() {
            this.map = new HashMap<>();
            this.url = URI_SIMPLE;
        }

        Builder(String url) {
            this.map = new HashMap<>();
            this.url = url;
        }

        Builder fragment(String fragmentUri) {
            this.fragment = fragmentUri;
            return this;
        }

        Builder put(Map<String, Object> params) {
            // Later puts overwrite earlier entries with the same key, and the HashMap, not
            // insertion order, decides the order of the query.
            this.map.putAll(params);
            return this;
        }

        Builder stealParams(String params) {
            Uri uri = Uri.parse(params);
            // A name that repeats keeps only its first value, because getQueryParameter returns
            // the first occurrence.
            for (String name : uri.getQueryParameterNames()) {
                map.put(name, uri.getQueryParameter(name));
            }
            return this;
        }

        // 完成Uri的构建
        public Uri build() {
            // A null or empty url is rejected; the no-arg constructor always sets one, so this can
            // only fail with the url constructor.
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("url not null");
            }
            Uri.Builder uri = new Uri.Builder();
            // Only a path is set, so the result has no scheme or host, for example
            // '/base/simple?fragmentUri=/a/b&id=3'.
            uri.path(url);
            if (!TextUtils.isEmpty(fragment)) {
                uri.appendQueryParameter(Params.FRAGMENT_URI, fragment);
            }
            for (Map.Entry<String, Object> entry : this.map.entrySet()) {
                uri.appendQueryParameter(entry.getKey(), entry.getValue().toString());
            }
            return uri.build();
        }
    }
}
