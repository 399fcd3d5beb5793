/*
 * Prepares and submits extract requests, each chosen by an ExtractType code string. load first
 * gates types "61" and "50" on a sealed account, and type "20" on the loan list. It then zips the
 * account details, an extract calculation and the upload material list into one ExtractAccount.
 * save checks an optional verification code, then picks a save endpoint from the same code using
 * the static classifiers, which load also uses. Both methods report through an ApiFunction and
 * register their stream with recycleDisposable under their own key.
 */
package cn.com.norronix.gjj.presenter.data.service;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.UserApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.api.transformer.SubmitTransformer;
import cn.com.norronix.gjj.model.Account;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.ExtractAccount;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.UploadMaterial;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.tools.ValidateUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExtractFundDataBinder extends AbstractDataBinder<IPresenter> {

    /**
     * Serializer that save uses for the uploaded files list.
     */
    Gson gson = new Gson();

    public ExtractFundDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(@ExtractType String type, String paramOne, String paramTwo, ApiFunction<ExtractAccount> function) {
        User user = User.get();
        // "61" and "50" are the special types. They need a sealed account and request material set
        // "107" instead of "106".
        boolean isSpecial = "61".equals(type) || "50".equals(type);
        // For a special type on an account whose isSealAccount is false, no request is made. The
        // error is still passed through LoadingTransformer, so the callback is reached the same
        // way as on the normal path.
        if (isSpecial && !user.getInfo().isSealAccount()) {
            String message = "61".equals(type) ? "账号封存满六个月才允许提取" : "账号封存才允许提取";
            recycleDisposable("load", Observable.just(new EPResponse<ExtractAccount>("9999999", message)).compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
        } else {
            // Only type "20" fetches the loan list, and only as a gate. Its body is unused, and a
            // failure ends the load with that reply. All other types start from a ready-made
            // response coded "0000000".
            Observable loanObservable = "20".equals(type) ? ServiceApi.request().getLoanList(user.token) : Observable.just(new EPResponse<>("0000000", ""));
            recycleDisposable("load", loanObservable.flatMap((Function<EPResponse, ObservableSource>) loanResp -> {
                if (loanResp.isSuccess()) {
                    // The two caller values are routed by type. "20" sends paramOne as mortgage.
                    // "23" sends paramTwo as mortgage and paramOne as repayFund. "21" and "24"
                    // send paramOne as repayFund. Buy-self types and "30" send paramOne as
                    // buySelf. Any other type leaves all three null.
                    String mortgage = null, buySelf = null, repayFund = null;
                    if ("20".equals(type)) {
                        mortgage = paramOne;
                    } else if ("23".equals(type)) {
                        mortgage = paramTwo;
                        repayFund = paramOne;
                    } else if ("21".equals(type) || "24".equals(type)) {
                        repayFund = paramOne;
                    } else if (isBuySelf(type) || "30".equals(type)) {
                        buySelf = paramOne;
                    }
                    // Three calls run together: the account from UserApi, the calculation for the
                    // user's grzh, and the materials whose category is the type plus "907" (for
                    // example "20907").
                    return Observable.zip(UserApi.request().getAccount(user.token, user.getInfo().grzhzt, user.getInfo().dwzh), ServiceApi.request().calcExtract(user.token, user.getInfo().grzh, type, mortgage, buySelf, repayFund), ServiceApi.request().getUploadMaterials(user.token, isSpecial ? "107" : "106", getMaterialType(type)), (accountResp, calcResp, materialsResp) -> {
                        // Status comes from the calculation when the account call succeeded, and
                        // from the account call otherwise.
                        EPResponse<ExtractAccount> extractAccount = new EPResponse<>(accountResp.isSuccess() ? calcResp : accountResp);
                        // A body is built only when the account list is non-empty and the
                        // calculation holds ktqje. A success that lacks either is turned into a
                        // network error by setNetError.
                        if (extractAccount.isSuccess() && accountResp.body != null && !accountResp.body.isEmpty() && calcResp.body != null && calcResp.body.has("ktqje")) {
                            List<ExtractFileDesc> materials = new ArrayList<>();
                            if (materialsResp.body != null) {
                                for (UploadMaterial material : materialsResp.body) {
                                    materials.add(new ExtractFileDesc(material.clid, material.name, material.isbc == 1));
                                }
                            }
                            // tqlx stays null when the calculation omits it. Only the first
                            // account in the list is passed on.
                            String tqlx = calcResp.body.has("tqlx") ? calcResp.body.get("tqlx").getAsString() : null;
                            extractAccount.body = new ExtractAccount(calcResp.body.get("ktqje").getAsString(), tqlx, accountResp.body.get(0), materials);
                        } else if (extractAccount.isSuccess()) {
                            extractAccount.setNetError();
                        }
                        // A failed materials call marks the response as an error with its own
                        // message, even when a body was built above.
                        if (!materialsResp.isSuccess()) {
                            extractAccount.setError(materialsResp.msg);
                        }
                        return extractAccount;
                    });
                }
                // This is reached only when the loan-list gate failed. Its status and message are
                // carried over.
                return Observable.just(new EPResponse<>(loanResp));
            }).compose(new LoadingTransformer(presenter)).subscribe(response -> function.onResult((EPResponse) response)));
        }
    }

    public void save(@ExtractType String type, String mortgage, String buySelf, String repayFund, String paymentBank, String paymentName, String paymentOwner, List<UploadFile> files, String verifyCode, ApiFunction<JsonElement> function) {
        User user = User.get();
        // As in load, an empty verifyCode skips the remote check and uses a ready-made response
        // coded "0000000".
        Observable verifyCodeObservable = TextUtils.isEmpty(verifyCode) ? Observable.just(new EPResponse("0000000", "")) : OvertApi.request().verifyCode(User.get().getMobile(), verifyCode);
        recycleDisposable("save", verifyCodeObservable.flatMap((Function<EPResponse, ObservableSource>) response -> {
            if (response.isSuccess()) {
                // Branch order decides the endpoint. Buy-self codes come first, then "30",
                // "20"/"23", "21"/"24", "50" and "61". Each branch sends the files as a JSON
                // string, or as null when the list is null or empty.
                if (isBuySelf(type)) {
                    return ServiceApi.request().saveGmzzfExtract(user.token, type, repayFund, mortgage, paymentBank, paymentName, paymentOwner, files == null || files.isEmpty() ? null : gson.toJson(files));
                } else if ("30".equals(type)) {
                    return ServiceApi.request().saveZfExtract(user.token, type, repayFund, mortgage, paymentBank, paymentName, paymentOwner, files == null || files.isEmpty() ? null : gson.toJson(files));
                } else if (isRepayFund(type)) {
                    // For "20", mortgage is sent as dkje and yhkje stays null. For "23", mortgage
                    // is sent as yhkje and buySelf as dkje.
                    String dkje = null;
                    String yhkje = null;
                    if ("20".equals(type)) {
                        dkje = mortgage;
                    } else {
                        yhkje = mortgage;
                        dkje = buySelf;
                    }
                    return ServiceApi.request().saveGjjdkExtract(user.token, type, repayFund, yhkje, dkje, paymentBank, paymentName, paymentOwner, files == null || files.isEmpty() ? null : gson.toJson(files));
                } else if (isRepayBusiness(type)) {
                    return ServiceApi.request().saveSydkExtract(user.token, type, repayFund, mortgage, paymentBank, paymentName, paymentOwner, files == null || files.isEmpty() ? null : gson.toJson(files));
                } else if ("50".equals(type)) {
                    return ServiceApi.request().saveLtxExtract(user.token, type, repayFund, paymentBank, paymentName, paymentOwner, files == null || files.isEmpty() ? null : gson.toJson(files));
                } else if ("61".equals(type)) {
                    return ServiceApi.request().saveJcldgxExtract(user.token, type, repayFund, paymentBank, paymentName, paymentOwner, files == null || files.isEmpty() ? null : gson.toJson(files));
                } else {
                    return null;
                }
            } else {
                return Observable.just(response);
            }
        }).compose(new SubmitTransformer(presenter)).subscribe(response -> function.onResult((EPResponse) response)));
    }


    /**
     * True when the code reads as a number from 1 to 8. For example, "5" is true, while "20" and
     * "30" are false.
     */
    public static boolean isBuySelf(@ExtractType String type) {
        return ValidateUtils.getNumber(type, 0) > 0 && ValidateUtils.getNumber(type, 0) < 9;
    }

    /**
     * "20" and "23" take the saveGjjdkExtract branch in save.
     */
    public static boolean isRepayFund(@ExtractType String type) {
        return "20".equals(type) || "23".equals(type);
    }

    /**
     * "21" and "24" take the saveSydkExtract branch in save.
     */
    public static boolean isRepayBusiness(@ExtractType String type) {
        return "21".equals(type) || "24".equals(type);
    }

    /**
     * Appends "907" to the code, so "23" gives "23907". load sends this as the material type.
     */
    public static String getMaterialType(@ExtractType String type) {
        return type + "907";
    }

    /**
     * A source-retention marker for String code parameters. It documents the accepted codes and
     * has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExtractType {

        /**
         * Some names share a value: MORTGAGE and REPAY_FUND_IN are both "20", so code that
         * compares strings cannot tell them apart.
         */
        String MORTGAGE = "20", REPAY_FUND = "-2", REPAY_FUND_IN = "20", REPAY_FUND_OUT = "23", REPAY_BUSINESS = "-3", UNEMPLOYMENT = "61", RETIREMENT = "50", BUY_SELF = "-1", CHUMMAGE = "30", PROPERTY = "31";

    }

}
