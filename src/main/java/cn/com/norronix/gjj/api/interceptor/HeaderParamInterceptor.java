/*
 * Adds device and app identification headers to every outgoing OkHttp request before passing it
 * down the chain. It copies the original request, adds a fixed source header, adds package and
 * version fields when app info is available, adds manufacturer, model and SDK level, and proceeds
 * with the rebuilt request.
 */
package cn.com.norronix.gjj.api.interceptor;

import cn.com.norronix.library.tools.AppUtils;
import cn.com.norronix.library.tools.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络事件拦截器，注入常用设备信息到网络请求头部
 */
public class HeaderParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("source", "Android");
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        // When getAppInfo returns null, all three app headers are skipped; the "" + value form
        // turns a null field into the text "null", so addHeader never receives a null value.
        if (appInfo != null) {
            builder.addHeader("packageName", "" + appInfo.getPackageName());
            builder.addHeader("versionName", "" + appInfo.getVersionName());
            builder.addHeader("versionCode", "" + appInfo.getVersionCode());
        }
        builder.addHeader("manufacturer", "" + DeviceUtils.getManufacturer());
        builder.addHeader("model", "" + DeviceUtils.getModel());
        builder.addHeader("sdkVersion", "" + DeviceUtils.getSDKVersionCode());
        return chain.proceed(builder.build());
    }

}
