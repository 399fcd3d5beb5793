package cn.com.norronix.tools.webview;

/**
 * 网页通过 JavaScript 调用的 App 接口
 */
public interface IWebInterface {

    /**
     * 在新页面中打开网址
     */
    void newUri(String uri);

    /**
     * 关闭当前页面
     */
    void close();

    /**
     * 跳转到登录页面
     */
    void toLogin();

    /**
     * 用其他应用打开，没有可用应用时返回false
     */
    boolean openOtherApp(String uri);

    /**
     * App信息(JSON)
     */
    String getAppInfo();
}
