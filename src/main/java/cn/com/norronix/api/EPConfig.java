/*
 * Carries the scheme and host that make up in-app uri prefixes, which are fixed for every
 * instance. It also holds a web page route that callers can replace.
 */
package cn.com.norronix.api;

/**
 * EPApi的配置：应用URI的scheme、host，以及打开网页的WebActivity路由
 */
public class EPConfig {

    private final String scheme = "ep-gjj";

    private final String host = "app";

    private String webUri = "/public/web";

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    /**
     * 应用内地址的前缀，如 ep-gjj://app
     */
    public String getAppStartUri() {
        return scheme + "://" + host;
    }

    public String getWebUri() {
        return webUri;
    }

    /**
     * Returns this so calls can be chained, for example new EPConfig().setWebUri(route) passed
     * straight to EPApi.init.
     */
    public EPConfig setWebUri(String webUri) {
        this.webUri = webUri;
        return this;
    }
}
