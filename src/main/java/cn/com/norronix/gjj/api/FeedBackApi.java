/*
 * Declares the feedback-message endpoints as a Retrofit interface and hands out one shared proxy
 * for it. Callers get the proxy from request(), which builds it from APIRetrofit.getRetrofit() on
 * first use and returns the same instance afterwards; each method then yields an Observable that
 * performs the HTTP call and emits the decoded EPResponse.
 */
package cn.com.norronix.gjj.api;

import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.FeedBack;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class FeedBackApi {

    static Api api;

    /**
     * Both the static synchronized modifier and the inner block lock the FeedBackApi class object,
     * so at most one proxy is created even when threads race on the first call.
     */
    public static synchronized Api request() {
        if (api == null) synchronized (FeedBackApi.class) {
            if (api == null) api = APIRetrofit.getRetrofit().create(Api.class);
        }
        return api;
    }

    public interface Api {
        @GET("teruser/reply-list")
        Observable<EPResponse<List<FeedBack>>> load(@Query("token") String token);

        /**
         * Sent as a form-encoded POST body; Retrofit leaves out any field whose argument is null,
         * so callers must supply every field the server requires.
         */
        @FormUrlEncoded
        @POST("common/send-message")
        Observable<EPResponse<JsonElement>> add(
                @Field("userId") String userId,
                @Field("name") String name,
                @Field("idCardNum") String idCardNum,
                @Field("mobilePhone") String mobilePhone,
                @Field("messageType") String messageType,
                @Field("messageTypeName") String messageTypeName,
                @Field("messageTypeS") String messageTypeS,
                @Field("messageTypeSName") String messageTypeSName,
                @Field("messageTitle") String messageTitle,
                @Field("messageContent") String messageContent);

        /**
         * Asks for a response no older than 300 seconds (five minutes); this only takes effect if
         * the underlying OkHttp client has a cache.
         */
        @Headers("Cache-Control: max-age=300")
        @GET("common/message-type")
        Observable<EPResponse<JsonArray>> loadTypes();

        @GET("common/query-message")
        Observable<EPResponse<FeedBack>> find(@Query("messageNo") String messageNo);

        @FormUrlEncoded
        @POST("common/submit-CSR")
        Observable<EPResponse<JsonElement>> evaluate(@Field("messageNo") String messageNo, @Field("csrValue") String csrValue);
    }
}
