/*
 * Builds and caches two Retrofit instances lazily. They share the base url, header interceptor and
 * Gson setup and differ only in timeout: 15 seconds for ordinary calls and 120 for uploads and
 * downloads. Both getters are synchronized, so concurrent first calls still create a single
 * instance of each.
 */
package cn.com.norronix.gjj.api;

import cn.com.norronix.gjj.api.adapter.BooleanTypeAdapter;
import cn.com.norronix.gjj.api.factory.ResponseTypeAdapterFactory;
import cn.com.norronix.gjj.api.interceptor.HeaderParamInterceptor;
import cn.com.norronix.gjj.constants.AppConstants;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 各Api类共用的Retrofit实例：普通请求用getRetrofit，上传下载用超时更长的getLongRetrofit
 */
public class APIRetrofit {

    private static Retrofit retrofit;

    private static Retrofit longRetrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Built on the first call only; every later call returns the same cached instance.
            retrofit = build(15);
        }
        return retrofit;
    }

    public static synchronized Retrofit getLongRetrofit() {
        if (longRetrofit == null) {
            longRetrofit = build(120);
        }
        return longRetrofit;
    }

    private static Retrofit build(long timeoutSeconds) {
        // One value sets the connect, read and write timeouts alike. A long transfer therefore
        // fails only when a single connect, read or write stalls past the limit, not when the
        // whole transfer takes longer.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderParamInterceptor())
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        // The boxed and primitive boolean types both get BooleanTypeAdapter, so a field of either
        // type is parsed the same way.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new ResponseTypeAdapterFactory())
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .create();
        // Every response body goes through this Gson, and service methods may return RxJava 2
        // types.
        return new Retrofit.Builder()
                .baseUrl(AppConstants.ENDPOINT_API)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
