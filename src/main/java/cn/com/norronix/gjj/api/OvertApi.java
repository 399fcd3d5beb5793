/*
 * Declares the general app endpoints, such as home data, news, loan and repayment calculators,
 * service halls and banks, app version, SMS codes and face-check links, as one Retrofit interface,
 * plus a separate interface for downloading an arbitrary URL. request() and requestLong() each
 * lazily build one proxy, from APIRetrofit.getRetrofit() and getLongRetrofit() respectively, and
 * keep it in a static field for the life of the process. Two source-only annotations hold named
 * String and int constants.
 */
package cn.com.norronix.gjj.api;

import cn.com.norronix.gjj.model.AppVersion;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.HomeList;
import cn.com.norronix.gjj.model.LoanBuilding;
import cn.com.norronix.gjj.model.News;
import cn.com.norronix.gjj.model.PageList;
import cn.com.norronix.gjj.model.RepayInfo;
import cn.com.norronix.gjj.model.ServiceBank;
import cn.com.norronix.gjj.model.ServiceHall;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class OvertApi {

    /**
     * Lazily created proxy for Api; null until request() first runs.
     */
    static Api api;

    /**
     * Separate proxy for LongApi, built from the long Retrofit instance; null until requestLong()
     * first runs.
     */
    static LongApi longApi;

    public static synchronized Api request() {
        if (api == null) synchronized (OvertApi.class) {
            if (api == null) api = APIRetrofit.getRetrofit().create(Api.class);
        }
        return api;
    }

    /**
     * Uses the same class-object lock as request(), so building either proxy blocks the other, and
     * each is created at most once.
     */
    public static synchronized OvertApi.LongApi requestLong() {
        if (longApi == null) synchronized (OvertApi.class) {
            if (longApi == null) longApi = APIRetrofit.getLongRetrofit().create(LongApi.class);
        }
        return longApi;
    }

    public interface Api {

        @GET("home/list")
        Observable<EPResponse<HomeList>> getHome();

        /**
         * page and count are primitive ints, so they are always sent, 0 included; the String key
         * is dropped from the URL when it is null.
         */
        @GET("convenient/loan-builds")
        Observable<EPResponse<PageList<LoanBuilding>>> getLoanBuildings(@Query("key") String key,
                                                                        @Query("page") int page,
                                                                        @Query("count") int count);

        @GET("policy/list")
        Observable<EPResponse<List<News>>> getNewsList(@Query("key") String key, @Query("type") String type, @Query("page") int page, @Query("count") int count);

        /**
         * All inputs travel as query strings on a GET, so numeric values must be formatted by the
         * caller; any null argument is left out of the URL.
         */
        @GET("convenient/loan-calculation")
        Observable<EPResponse<JsonObject>> calculateLoanForm(
                @Query("token") String token,
                @Query("jcjs") String jcjs,
                @Query("dkqx") String dkqx,
                @Query("houseNum") String houseNum);

        @GET("convenient/return-loan")
        Observable<EPResponse<RepayInfo>> calculateRepayForm(
                @Query("token") String token,
                @Query("gjjdkje") String gjjdkje,
                @Query("gjjdkqx") String gjjdkqx,
                @Query("gjjnll") String gjjnll,
                @Query("sddkje") String sddkje,
                @Query("sddkqx") String sddkqx,
                @Query("sdnll") String sdnll,
                @Query("hkfs") String hkfs,
                @Query("dkksrq") String dkksrq);

        @GET("common/version")
        Observable<EPResponse<AppVersion>> getAppVersion();

        @GET("convenient/dot-list")
        Observable<EPResponse<PageList<ServiceHall>>> getServiceHall(@Query("page") int page, @Query("count") int count);

        @GET("convenient/bank-list")
        Observable<EPResponse<PageList<ServiceBank>>> getServiceBank(@Query("page") int page, @Query("count") int count);

        @GET("common/send-sms")
        Observable<EPResponse<JsonElement>> sendVerifyCode(@Query("mobile") String mobile, @Query("type") String type);

        @FormUrlEncoded
        @POST("common/auth-sms")
        Observable<EPResponse<JsonElement>> verifyCode(@Field("mobile") String mobile, @Field("smsCode") String smsCode);

        /**
         * The result comes back untyped as a JsonElement, so the caller must read its shape
         * itself.
         */
        @GET("alipay/auth-url")
        Observable<EPResponse<JsonElement>> getFaceUrl(@Query("idNum") String idNum, @Query("userName") String userName, @Query("returnPage") String returnPage);

        @FormUrlEncoded
        @POST("alipay/brushFaceCheck")
        Observable<EPResponse<JsonElement>> verifyBizNo(@Field("bizNo") String bizNo, @Field("idNum") String idNum, @Field("userName") String userName);
    }

    public interface LongApi {
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time; its members are implicitly
     * public static final Strings that stay usable as VerifyCodeType.NORMAL and so on.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerifyCodeType {
        String RESET_PASSWORD = "1";
        String NORMAL = "2";
    }

    /**
     * Same pattern with int constants; being compile-time constants, they are inlined into the
     * code that reads them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerifyType {
        int FACE = 1;
        int SMS = 2;
    }
}
