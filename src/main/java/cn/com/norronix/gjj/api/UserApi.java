/*
 * Defines the REST endpoints the app calls and hands out one lazily created Retrofit proxy for
 * each of two interfaces. request() builds the Api proxy from APIRetrofit.getRetrofit(), and
 * requestLong() builds the LongApi proxy from APIRetrofit.getLongRetrofit(). Each proxy is cached
 * in a static field and reused afterwards. Every endpoint returns an RxJava Observable of
 * EPResponse, so callers pick the scheduler and handle errors in their own subscription. GET
 * endpoints put their arguments in the query string, and the @FormUrlEncoded POSTs send them as
 * form fields.
 */
package cn.com.norronix.gjj.api;

import cn.com.norronix.gjj.model.Account;
import cn.com.norronix.gjj.model.AccountDetail;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.model.UserInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class UserApi {


    /**
     * Cached Api proxy; it stays null until the first request() call and is then shared by every
     * caller.
     */
    static Api api;


    /**
     * Cached LongApi proxy, kept apart from api so creating one never builds the other.
     */
    static LongApi longApi;

    /**
     * A static synchronized method already holds the UserApi.class monitor, so the inner block
     * re-enters the same lock; the first caller creates the proxy and all later callers get that
     * same instance.
     */
    public static synchronized Api request() {
        if (api == null) {
            synchronized (UserApi.class) {
                if (api == null) {
                    api = APIRetrofit.getRetrofit().create(Api.class);
                }
            }
        }
        return api;
    }

    /**
     * Same lazy pattern as request(), but built on the Retrofit instance from getLongRetrofit(),
     * so these calls use that client's settings.
     */
    public static synchronized LongApi requestLong() {
        if (longApi == null) {
            synchronized (UserApi.class) {
                if (longApi == null) {
                    longApi = APIRetrofit.getLongRetrofit().create(LongApi.class);
                }
            }
        }
        return longApi;
    }

    public interface Api {



        /**
         * The session token travels as a query parameter here and in the other teruser GET calls.
         */
        @GET("teruser/info")
        Observable<EPResponse<User>> getUser(@Query("token") String token);

        /**
         * Credentials go in a form-encoded body, and the response is deserialized straight into a
         * User.
         */
        @FormUrlEncoded
        @POST("common/login")
        Observable<EPResponse<User>> login(@Field("loginName") String loginName, @Field("password") String password);


        @GET("teruser/search/account-info")
        Observable<EPResponse<List<Account>>> getAccount(@Query("token") String token, @Query("grzhzt") String grzhzt, @Query("dwzh") String dwzh);


        /**
         * page and count are primitive ints, so they are always sent, unlike the String filters.
         */
        @GET("teruser/search/account-detail")
        Observable<EPResponse<List<AccountDetail>>> getAccountDetails(@Query("token") String token, @Query("type") String type, @Query("startTime") String start_time, @Query("endTime") String end_time, @Query("page") int page, @Query("count") int count);


        /**
         * No model type here; each item stays a raw JsonObject for the caller to read.
         */
        @GET("teruser/search/arrearsPeriods")
        Observable<EPResponse<List<JsonObject>>> getArrearsPeriods(@Query("token") String token);

        @GET("teruser/search/accountList")
        Observable<EPResponse<List<UserInfo>>> getMultiAccount(@Query("token") String token);

        /**
         * Same path as getAccount but with only the token, and the payload is read as UserInfo
         * instead of Account.
         */
        @GET("teruser/search/account-info")
        Observable<EPResponse<List<UserInfo>>> getUserInfo(@Query("token") String token);



        @FormUrlEncoded
        @POST("teruser/accountLogin")
        Observable<EPResponse<JsonElement>> loginByOne(@Field("token") String token, @Field("grzh") String grzh);

        /**
         * validRegister and validForgetPsw send the same three fields to different paths; only the
         * server tells them apart.
         */
        @FormUrlEncoded
        @POST("common/auth-reg")
        Observable<EPResponse<JsonElement>> validRegister(@Field("idNum") String idNum, @Field("mobile") String mobile, @Field("userName") String userName);

        @FormUrlEncoded
        @POST("common/auth-getback")
        Observable<EPResponse<JsonElement>> validForgetPsw(@Field("idNum") String idNum, @Field("mobile") String mobile, @Field("userName") String userName);


        /**
         * register sends the new password as password, while forget below sends it as revPassword;
         * both need the SMS code.
         */
        @FormUrlEncoded
        @POST("common/register")
        Observable<EPResponse<JsonElement>> register(@Field("idNum") String idNum, @Field("userName") String userName, @Field("mobile") String mobile, @Field("password") String password, @Field("smsCode") String smsCode);


        @FormUrlEncoded
        @POST("common/get-back")
        Observable<EPResponse<JsonElement>> forget(@Field("idNum") String idNum, @Field("userName") String userName, @Field("mobile") String mobile, @Field("revPassword") String revPassword, @Field("smsCode") String smsCode);

        @FormUrlEncoded
        @POST("teruser/modify-pass")
        Observable<EPResponse<JsonElement>> updatePsw(@Field("token") String token, @Field("loginName") String loginName, @Field("password") String password, @Field("revPassword") String revPassword);


        @FormUrlEncoded
        @POST("teruser/deal/user-update")
        Observable<EPResponse<JsonElement>> updateInfo(@Field("token") String token, @Field("zjhm") String zjhm, @Field("xingming") String xingming, @Field("xmqp") String xmqp, @Field("zjlx") String zjlx,
                                                       @Field("xingbie") String xingbie, @Field("sjhm") String sjhm, @Field("hyzk") String hyzk, @Field("poxm") String poxm, @Field("pozjlx") String pozjlx, @Field("pozjhm") String pozjhm,
                                                       @Field("csny") String csny, @Field("zhiye") String zhiye, @Field("zhichen") String zhichen, @Field("zhiwu") String zhiwu, @Field("xueli") String xueli,
                                                       @Field("gddhhm") String gddhhm, @Field("jtzz") String jtzz, @Field("jtysr") String jtysr, @Field("yzbm") String yzbm);

        /**
         * Same as register but with bizNo in place of smsCode.
         */
        @FormUrlEncoded
        @POST("alipay/register")
        Observable<EPResponse<JsonElement>> registerByFace(@Field("idNum") String idNum, @Field("userName") String userName, @Field("mobile") String mobile, @Field("password") String password, @Field("bizNo") String bizNo);


        /**
         * Same as forget but with bizNo in place of smsCode.
         */
        @FormUrlEncoded
        @POST("alipay/get-back")
        Observable<EPResponse<JsonElement>> forgetByFace(@Field("idNum") String idNum, @Field("userName") String userName, @Field("mobile") String mobile, @Field("revPassword") String revPassword, @Field("bizNo") String bizNo);

    }


    /**
     * Endpoints served through the Retrofit instance from getLongRetrofit().
     */
    public interface LongApi {

        /**
         * Not form-encoded: the caller builds the whole RequestBody, and it is sent unchanged.
         */
        @POST("common/upload-pic")
        Observable<EPResponse<UploadFile>> uploadAvatar(@Body RequestBody avatar);

    }
}
