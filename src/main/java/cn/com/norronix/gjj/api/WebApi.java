/*
 * Builds H5 page urls on the web endpoint. For example, the service guide is ENDPOINT_WEB followed
 * by web/service-guide.html.
 */
package cn.com.norronix.gjj.api;

import cn.com.norronix.gjj.constants.AppConstants;

/**
 * H5页面地址
 */
public class WebApi {

    /**
     * 服务指南
     */
    public static String getServiceGuide() {
        return AppConstants.ENDPOINT_WEB + "web/service-guide.html";
    }
}
