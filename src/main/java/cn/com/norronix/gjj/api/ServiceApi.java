/*
 * Declares the session-scoped business endpoints as one Retrofit interface: loan lookups,
 * repayment plans, draw and early-repayment submissions, deduction signing, pending approvals,
 * push messages and print documents. A second interface, LongApi, takes caller-built request
 * bodies such as file uploads. request() and requestLong() each create their proxy on first call,
 * from APIRetrofit.getRetrofit() or getLongRetrofit(), and keep it in a static field. Most calls
 * carry a token as a query or form field, and one applyDeduction overload sends it as a header.
 * Attachment lists go as a single pre-serialized String field (materialList, fileList or list), so
 * the caller must encode them. Paged calls send page and count, except getPendingBusiness, which
 * sends currentPage and pageSize.
 */
package cn.com.norronix.gjj.api;

import cn.com.norronix.gjj.model.AccountRecord;
import cn.com.norronix.gjj.model.ArrayObject;
import cn.com.norronix.gjj.model.Bank;
import cn.com.norronix.gjj.model.BusinessLoan;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.EnumData;
import cn.com.norronix.gjj.model.HalfwayBusiness;
import cn.com.norronix.gjj.model.HouseLoan;
import cn.com.norronix.gjj.model.LoanDetail;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.LoanProcess;
import cn.com.norronix.gjj.model.Message;
import cn.com.norronix.gjj.model.PageList;
import cn.com.norronix.gjj.model.PendingBusiness;
import cn.com.norronix.gjj.model.PendingBusinessDetail;
import cn.com.norronix.gjj.model.PredictEarlyRepay;
import cn.com.norronix.gjj.model.RepayPlan;
import cn.com.norronix.gjj.model.RepaySchedule;
import cn.com.norronix.gjj.model.SigningData;
import cn.com.norronix.gjj.model.UploadMaterial;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceApi {

    static Api api;

    static LongApi longApi;

    public static synchronized Api request() {
        if (api == null) synchronized (ServiceApi.class) {
            if (api == null) api = APIRetrofit.getRetrofit().create(Api.class);
        }
        return api;
    }

    /**
     * Shares the ServiceApi class lock with request(), so the two proxies are never built at the
     * same time; once set, the fields are only read.
     */
    public static synchronized LongApi requestLong() {
        if (longApi == null) synchronized (ServiceApi.class) {
            if (longApi == null) longApi = APIRetrofit.getLongRetrofit().create(LongApi.class);
        }
        return longApi;
    }

    public interface Api {

        @GET("teruser/search/loan-history")
        Observable<EPResponse<List<LoanInfo>>> getLoanList(@Query("token") String token);

        /**
         * stateid selects one loan; most loan-scoped calls below (details, schedule, plans, early
         * repayment, deduction, loan prints) take the same key.
         */
        @GET("teruser/search/loan-info")
        Observable<EPResponse<LoanInfo>> getLoanInfo(@Query("token") String token, @Query("stateid") String stateid);

        /**
         * The Java names sTime, eTime and summaryCount differ from the wire keys startTime,
         * endTime and count; Retrofit sends only the annotation values, so renaming the parameters
         * changes nothing on the wire.
         */
        @GET("teruser/search/loan-detail")
        Observable<EPResponse<List<LoanDetail>>> getLoanInfoDetails(@Query("token") String token, @Query("stateid") String stateid, @Query("startTime") String sTime, @Query("endTime") String eTime, @Query("page") int page, @Query("count") int summaryCount);

        @GET("teruser/search/loan-schedule")
        Observable<EPResponse<List<LoanProcess>>> getLoanProcess(@Query("token") String token, @Query("stateid") String stateid);

        @GET("teruser/search/perLoanPlanDetail")
        Observable<EPResponse<List<RepayPlan>>> getRepayPlans(@Query("token") String token, @Query("stateid") String stateid, @Query("page") int page, @Query("count") int count);

        /**
         * The third argument is named qxlx in Java but is sent as qingxing.
         */
        @GET("teruser/search/uploadMaterial")
        Observable<EPResponse<List<UploadMaterial>>> getUploadMaterials(@Query("token") String token, @Query("ywlx") String ywlx, @Query("qingxing") String qxlx);

        @FormUrlEncoded
        @POST("teruser/search/findHouseInfo")
        Observable<EPResponse<List<HouseLoan>>> findHouseInfo(@Field("token") String token);

        @FormUrlEncoded
        @POST("teruser/search/findBusinessLoan")
        Observable<EPResponse<List<BusinessLoan>>> findBusinessLoan(@Field("token") String token);

        /**
         * The only call in Api without a token.
         */
        @GET("common/enum-data")
        Observable<EPResponse<EnumData>> getEnumData(@Query("keyword") String keyword);

        @GET("teruser/search/perHisBusinessList")
        Observable<EPResponse<List<HalfwayBusiness>>> getHalfwayBusiness(@Query("token") String token);

        /**
         * ywlsh identifies the record; getPendingBusinessDetail and approvePendingBusiness use the
         * same key.
         */
        @FormUrlEncoded
        @POST("teruser/search/perHisBusinessListDelete")
        Observable<EPResponse<JsonElement>> withdrawHalfwayBusiness(@Field("token") String token, @Field("ywlsh") String ywlsh);

        @FormUrlEncoded
        @POST("teruser/deal/loanApply")
        Observable<EPResponse<JsonElement>> saveLoanApply(@FieldMap Map<String, String> fields);

        // push
        @GET("teruser/push/jpush-log")
        Observable<EPResponse<PageList<Message>>> getMessageList(@Query("token") String token, @Query("page") int page, @Query("count") int count);

        // pending business
        @GET("teruser/search/extractPendingList")
        Observable<EPResponse<List<PendingBusiness>>> getPendingBusiness(@Query("token") String token, @Query("grzh") String grzh, @Query("kssj") String kssj, @Query("jssj") String jssj, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

        @GET("teruser/search/drawMsgDisplay")
        Observable<EPResponse<PendingBusinessDetail>> getPendingBusinessDetail(@Query("token") String token, @Query("ywlsh") String ywlsh);

        /**
         * spjl and spyj are sent as given; a null argument drops that field from the body.
         */
        @FormUrlEncoded
        @POST("teruser/deal/businessApprove")
        Observable<EPResponse<JsonElement>> approvePendingBusiness(@Field("token") String token, @Field("ywlsh") String ywlsh, @Field("grzh") String grzh, @Field("spjl") String spjl, @Field("spyj") String spyj);

        // business
        @FormUrlEncoded
        @POST("teruser/deal/gjjdkDraw")
        Observable<EPResponse<JsonElement>> saveGjjdkExtract(@Field("token") String token, @Field("tqyy") String tqyy, @Field("tqje") String tqje, @Field("sdid") String sdid, @Field("gjjdkhtbh") String contractNo, @Field("skyhid") String skyhid, @Field("lhh") String lhh, @Field("skyhzh") String skyhzh, @Field("materialList") String materials);

        /**
         * The draw submissions share one shape: token, tqyy, tqje, an optional target id, skyhid,
         * lhh, skyhzh and a serialized materialList. They differ in path and target key: sdid
         * here, fwid for zf and gmzzf, none for ltx and jcldgx, and sdid plus gjjdkhtbh for gjjdk.
         */
        @FormUrlEncoded
        @POST("teruser/deal/sydkDraw")
        Observable<EPResponse<JsonElement>> saveSydkExtract(@Field("token") String token, @Field("tqyy") String tqyy, @Field("tqje") String tqje, @Field("sdid") String sdid, @Field("skyhid") String skyhid, @Field("lhh") String lhh, @Field("skyhzh") String skyhzh, @Field("materialList") String materials);

        @FormUrlEncoded
        @POST("teruser/deal/zfDraw")
        Observable<EPResponse<JsonElement>> saveZfExtract(@Field("token") String token, @Field("tqyy") String tqyy, @Field("tqje") String tqje, @Field("fwid") String fwid, @Field("skyhid") String skyhid, @Field("lhh") String lhh, @Field("skyhzh") String skyhzh, @Field("materialList") String materials);

        @FormUrlEncoded
        @POST("teruser/deal/gmzzfDraw")
        Observable<EPResponse<JsonElement>> saveGmzzfExtract(@Field("token") String token, @Field("tqyy") String tqyy, @Field("tqje") String tqje, @Field("fwid") String fwid, @Field("skyhid") String skyhid, @Field("lhh") String lhh, @Field("skyhzh") String skyhzh, @Field("materialList") String materials);

        @FormUrlEncoded
        @POST("teruser/deal/ltxDraw")
        Observable<EPResponse<JsonElement>> saveLtxExtract(@Field("token") String token, @Field("tqyy") String tqyy, @Field("tqje") String tqje, @Field("skyhid") String skyhid, @Field("lhh") String lhh, @Field("skyhzh") String skyhzh, @Field("materialList") String materials);

        @FormUrlEncoded
        @POST("teruser/deal/jcldgxDraw")
        Observable<EPResponse<JsonElement>> saveJcldgxExtract(@Field("token") String token, @Field("tqyy") String tqyy, @Field("tqje") String tqje, @Field("skyhid") String skyhid, @Field("lhh") String lhh, @Field("skyhzh") String skyhzh, @Field("materialList") String materials);

        /**
         * Unlike the other draw calls, this one sends the attachments under fileList, and several
         * keys differ from their Java names: yic goes as MonthCounttq, yij as MonthReturntq and
         * isHouse as breturn.
         */
        @FormUrlEncoded
        @POST("teruser/deal/extract")
        Observable<EPResponse<JsonElement>> saveExtract(@Field("token") String token, @Field("sjhm") String sjhm, @Field("tqyy") String tqyy, @Field("ktqje") String ktqje, @Field("sqtqje") String sqtqje, @Field("skyhid") String skyhid, @Field("lhh") String lhh, @Field("skyhzh") String skyhzh, @Field("MonthCounttq") String yic, @Field("MonthReturntq") String yij, @Field("breturn") String isHouse, @Field("fileList") String materials);

        @GET("teruser/deal/extractQuery")
        Observable<EPResponse<JsonArray>> getExtractRecord(@Query("token") String token, @Query("tqyy") String tqyy, @Query("ywzt") String ywzt);

        /**
         * The fixed dyid query in the path is kept, and Retrofit appends token and yhzhid after
         * it, giving common/bank-list?dyid=10003&token=…&yhzhid=….
         */
        @GET("common/bank-list?dyid=10003")
        Observable<EPResponse<List<Bank>>> getBankLhhList(@Query("token") String token, @Query("yhzhid") String yhzhid);

        /**
         * The result is an untyped JsonObject; any argument passed as null is left out of the
         * form, so the caller can send only the ids that apply.
         */
        @FormUrlEncoded
        @POST("teruser/search/extractable-amount")
        Observable<EPResponse<JsonObject>> calcExtract(@Field("token") String token, @Field("grzh") String grzh, @Field("tqyy") String tqyy, @Field("jkhtbh") String jkhtbh, @Field("fwid") String fwid, @Field("sdid") String sdid);

        /**
         * A GET trial calculation; saveEarlyRepay posts its submission with the same stateid, hklx
         * and tqhkrq keys.
         */
        @GET("teruser/search/prepaymentTrial")
        Observable<EPResponse<PredictEarlyRepay>> calcEarlyRepay(@Query("token") String token, @Query("stateid") String stateid, @Query("hklx") String hklx, @Query("tqhkrq") String tqhkrq, @Query("tqhkje") String tqhkje);

        /**
         * ywlx is fixed in the path and combined with the token and stateid queries.
         */
        @GET("teruser/search/selectPrepaymenInfo?ywlx=405")
        Observable<EPResponse<ArrayObject<RepaySchedule>>> getBeforeRepayResult(@Query("token") String token, @Query("stateid") String stateid);

        @FormUrlEncoded
        @POST("teruser/deal/earlyRepayment")
        Observable<EPResponse<JsonElement>> saveEarlyRepay(@Field("token") String token, @Field("stateid") String stateid, @Field("hkkh") String hkkh, @Field("hklx") String hklx, @Field("tqhkrq") String tqhkrq, @Field("tqhkbj") String tqhkbj, @Field("tqhklx") String tqhklx, @Field("list") String list);

        /**
         * Java names map to wire keys: oldAccount to bgqgrhkkh, newAccount to bghgrhkzhmc, reason
         * to bgyy, materials to list.
         */
        @FormUrlEncoded
        @POST("teruser/deal/changeRepaymentAccount")
        Observable<EPResponse<JsonElement>> changeRepayAccount(@Field("token") String token, @Field("stateid") String stateid, @Field("bgqgrhkkh") String oldAccount, @Field("bghgrhkzhmc") String newAccount, @Field("bgyy") String reason, @Field("list") String materials);

        @GET("teruser/search/changeRepaymentAccountQuery")
        Observable<EPResponse<List<AccountRecord>>> getChangeAccountRecord(@Query("token") String token);

        // deduction
        @FormUrlEncoded
        @POST("teruser/deal/entrustDeductionApply")
        Observable<EPResponse<JsonElement>> applyDeduction(@Field("token") String token, @Field("stateid") String stateid, @Field("xyksrq") String startDate, @Field("xyjsrq") String endDate, @Field("list") String repayAccount, @Field("fileList") String materials);

        /**
         * Two overloads share this path. The form version above sends the token as a field with
         * repayAccount under list. This one sends the token as an HTTP header and a caller-built
         * RequestBody whose own content type is used. The compiler picks the overload from the
         * argument types.
         */
        @POST("teruser/deal/entrustDeductionApply")
        Observable<EPResponse<JsonElement>> applyDeduction(@Header("token") String token, @Body RequestBody body);

        @GET("teruser/search/entrustDeductionInfo")
        Observable<EPResponse<SigningData>> getDeductionInfo(@Query("token") String token, @Query("stateid") String stateid);

        /**
         * reason is sent as xyjcyy and materials as fileList.
         */
        @FormUrlEncoded
        @POST("teruser/deal/contactEntrustDeductionApply")
        Observable<EPResponse<JsonElement>> revokeDeduction(@Field("token") String token, @Field("stateid") String stateid, @Field("xyjcyy") String reason, @Field("fileList") String materials);

        //print

        @GET("teruser/print/dkjqzmdy")
        Observable<EPResponse<String >> dkjqzmd(@Query("token") String token,@Query("stateid") String stateid);

        /**
         * This reuses the dkjqzmd name from above but calls a different path,
         * teruser/print/wtkhxydy. The compiler picks it only when five Strings are passed, against
         * two for the stateid version. phone and userName go out as sjhm and xingming.
         */
        @GET("teruser/print/wtkhxydy")
        Observable<EPResponse<String >> dkjqzmd(@Query("token") String token, @Query("grzh") String grzh, @Query("sjhm") String phone, @Query("xingming") String userName, @Query("type") String type);

        /**
         * The print calls return their payload as a String inside EPResponse; the loan prints take
         * a stateid, and the account prints zhmxdy and grjczmdy take a grzh.
         */
        @GET("teruser/print/hkmxdy")
        Observable<EPResponse<String >> hkmxdy(@Query("token") String token,@Query("stateid") String stateid);

        @GET("teruser/print/hkzhbgd")
        Observable<EPResponse<String >> hkzhbgd(@Query("token") String token,@Query("stateid") String stateid);

        @GET("teruser/print/zhmxdy")
        Observable<EPResponse<String >> zhmxdy(@Query("token") String token, @Query("grzh") String grzh);

        @GET("teruser/print/grjczmdy")
        Observable<EPResponse<String >> grjczmdy(@Query("token") String token,@Query("grzh") String grzh);
    }

    public interface LongApi {
        /**
         * The body is sent unchanged with its own content type, so the caller builds it; the
         * result is a single String, whereas uploadFiles returns a raw JsonElement.
         */
        @POST("teruser/search/upload-only")
        Observable<EPResponse<String>> fileUploadOnly(@Body RequestBody body);

        @POST("common/upload-much")
        Observable<EPResponse<JsonElement>> uploadFiles(@Body RequestBody body);
    }
}
