/*
 * Backs the loan application screens. It checks whether the user may apply, builds the menu rows
 * for each section of the form and loads the main applicant together with any overdue periods. It
 * also works out a monthly repayment, lists the upload materials and submits the filled form. The
 * caller's LoanApply object supplies each section's completion flags and people lists, and
 * loadList writes the chosen house type into it. Each method maps its raw response into the shape
 * the caller needs before handing the subscription to recycleDisposable, and the form is flattened
 * to string parameters only at save time.
 */
package cn.com.norronix.gjj.presenter.data.service;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.UserApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.api.transformer.SubmitTransformer;
import cn.com.norronix.gjj.fragment.service.apply.HouseInfoFragment;
import cn.com.norronix.gjj.fragment.service.apply.ListAddFragment;
import cn.com.norronix.gjj.fragment.service.apply.ListApplyFragment;
import cn.com.norronix.gjj.fragment.service.apply.LoanInputFragment;
import cn.com.norronix.gjj.fragment.service.apply.LoanMainPFragment;
import cn.com.norronix.gjj.fragment.service.apply.PawnFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.model.RepayForm;
import cn.com.norronix.gjj.model.RepayInfo;
import cn.com.norronix.gjj.model.UploadMaterial;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.model.UserInfo;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.tools.ObjectUtils;
import cn.com.norronix.library.tools.TimeUtils;
import cn.com.norronix.library.tools.ValidateUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;

/**
 * 个人服务/贷款申请
 */
public class LoanApplyDataBinder extends AbstractDataBinder<IPresenter> {
    /**
     * Used with jsonParser in save to turn the LoanApply object into a JSON tree that can be
     * walked field by field.
     */
    Gson gson = new GsonBuilder()
            .create();
    JsonParser jsonParser = new JsonParser();

    public LoanApplyDataBinder(IPresenter presenter) {
        super(presenter);
    }

    /**
     * Page keys in Chinese, carried in each row's Bundle under "pageType" and compared with equals
     * in loadList; TYPE_SPF and TYPE_ESF are also stored in situation.type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        String TYPE_SPF = "商品房";
        String TYPE_ESF = "二手房";
        String TYPE_CDR = "参贷人";
        String TYPE_CDR_ZDR = "主贷人";
        String TYPE_CDR_CDR = "共同申请人";
        String TYPE_CDR_DBR = "贷款担保人";
        String TYPE_CDR_CDR_ADD = "添加共同申请人";
        String TYPE_CDR_DBR_ADD = "添加贷款担保人";
        String TYPE_FWXX = "房屋信息";
        String TYPE_DYW = "抵押物";
        String TYPE_DYW_INFO = "抵押物信息";
        String TYPE_DYW_QLR = "抵押物权利人";
        String TYPE_DYW_QLR_ADD = "添加抵押物权利人";
        String TYPE_DKXX = "贷款信息";
        String TYPE_CL = "上传材料";
    }

    /**
     * Emits a Void response whose status tells whether a new application may start; only the first
     * loan in the list is checked.
     */
    public void loadLoan(ApiFunction<Void> function) {
        User user = User.get();
        recycleDisposable("load",
                ServiceApi.request()
                        .getLoanList(user.token)
                        .map((Function<EPResponse<List<LoanInfo>>, EPResponse<Void>>) input -> {
                            EPResponse<Void> output = new EPResponse<>(input);
                            if (input.isSuccess() && !input.body.isEmpty()) {
                                // If the first loan's dkzt is anything but "80", the application
                                // is blocked with a message asking the user to repay all loans
                                // first. An empty list on success passes through as success.
                                if (!"80".equals(input.body.get(0).dkzt)) {
                                    output.setError("您存在未结清的贷款\n请还清全部贷款本息后再申请贷款；");
                                }
                            } else if (input.isEmptyError()) {
                                output.setSuccess("执行成功");
                            }
                            return output;
                        })
                        .compose(new LoadingTransformer<>(presenter))
                        .subscribe(function::onResult));
    }

    /**
     * Builds the rows for one page of the form synchronously and emits them with Observable.just,
     * with no transformer, under the same key "load" that loadLoan uses.
     */
    public void loadList(LoanApply loanApply, @PageType String type, ApiFunction<Items> function) {
        Observable<EPResponse<Items>> observable;
        // Both house types share one menu, and the chosen type is recorded in situation.type of
        // the caller's LoanApply.
        if (PageType.TYPE_SPF.equals(type) || PageType.TYPE_ESF.equals(type)) {
            loanApply.situation.type = type;
            Items items = new Items();
            // A row turns green #00CD00 with the text 已完成必填项 when its section check passes, and
            // grey #666666 with empty text otherwise. Each row also carries the fragment class to
            // open and a Bundle naming that page's type.
            items.add(new PureRow(true, "房屋信息", Color.parseColor(loanApply.situation.hasFwxx() ? "#00CD00" : "#666666"), loanApply.situation.hasFwxx() ? "已完成必填项" : "", HouseInfoFragment.class, newBundle(PageType.TYPE_FWXX)));
            items.add(new PureRow(true, "参贷人信息", Color.parseColor(loanApply.situation.hasCdrxx() ? "#00CD00" : "#666666"), loanApply.situation.hasCdrxx() ? "已完成必填项" : "", ListApplyFragment.class, newBundle(PageType.TYPE_CDR)));
            Bundle bundle = new Bundle();
            items.add(new PureRow("抵押物信息", Color.parseColor(loanApply.situation.hasDywxx() ? "#00CD00" : "#666666"), loanApply.situation.hasDywxx() ? "已完成必填项" : "", ListApplyFragment.class, newBundle(PageType.TYPE_DYW)));
            items.add(new PureRow(true, "贷款信息", Color.parseColor(loanApply.situation.hasDkxx() ? "#00CD00" : "#666666"), loanApply.situation.hasDkxx() ? "已完成必填项" : "", LoanInputFragment.class, newBundle(PageType.TYPE_DKXX)));
            observable = Observable.just(new EPResponse<>(items));
        } else if (PageType.TYPE_CDR.equals(type)) {
            Items items = new Items();
            items.add(new PureRow(true, "主贷人", Color.parseColor(loanApply.situation.hasCdrZdr ? "#00CD00" : "#666666"), loanApply.situation.hasCdrZdr ? "已完成必填项" : "", LoanMainPFragment.class, newBundle(PageType.TYPE_CDR_ZDR)));
            items.add(new PureRow("共同申请人", Color.parseColor(loanApply.situation.hasCdrCdr ? "#00CD00" : "#666666"), loanApply.situation.hasCdrCdr ? "已完成必填项" : "", ListAddFragment.class, newBundle(PageType.TYPE_CDR_CDR)));
            items.add(new PureRow("贷款保证人", Color.parseColor(loanApply.situation.hasCdrDbr ? "#00CD00" : "#666666"), loanApply.situation.hasCdrDbr ? "已完成必填项" : "", ListAddFragment.class, newBundle(PageType.TYPE_CDR_DBR)));
            observable = Observable.just(new EPResponse<>(items));
        } else if (PageType.TYPE_DYW.equals(type)) {
            Items items = new Items();
            items.add(new PureRow("抵押物", Color.parseColor(loanApply.situation.hasDywInfo ? "#00CD00" : "#666666"), loanApply.situation.hasDywInfo ? "已完成必填项" : "", PawnFragment.class, newBundle(PageType.TYPE_DYW_INFO)));
            items.add(new PureRow("抵押物权利人", Color.parseColor(loanApply.situation.hasDywQlr ? "#00CD00" : "#666666"), loanApply.situation.hasDywQlr ? "已完成必填项" : "", ListAddFragment.class, newBundle(PageType.TYPE_DYW_QLR)));
            observable = Observable.just(new EPResponse<>(items));
        } else if (PageType.TYPE_CDR_CDR.equals(type)) {
            Items items = new Items();
            items.addAll(loanApply.gtjkr);
            observable = Observable.just(new EPResponse<>(items));
        } else if (PageType.TYPE_CDR_DBR.equals(type)) {
            Items items = new Items();
            items.addAll(loanApply.bzr);
            observable = Observable.just(new EPResponse<>(items));
        } else if (PageType.TYPE_DYW_QLR.equals(type)) {
            Items items = new Items();
            items.addAll(loanApply.mortgagePersonList);
            observable = Observable.just(new EPResponse<>(items));
        } else {
            observable = Observable.just(new EPResponse<Items>("9999999", "没有写该函数"));
        }
        recycleDisposable("load", observable
                .subscribe(function::onResult));
    }

    /**
     * Each row gets its own Bundle holding the single key "pageType".
     */
    private Bundle newBundle(String pageType) {
        Bundle bundle = new Bundle();
        bundle.putString("pageType", pageType);
        return bundle;
    }

    /**
     * Zips the user info and arrears-period calls into one response. It carries the first
     * UserInfo, with qjys copied in from the first arrears entry when that entry has it.
     */
    public void loadLoanPerson(ApiFunction<UserInfo> function) {
        User user = User.get();
        recycleDisposable("loadLoanPerson",
                Observable
                        .zip(
                                UserApi.request().getUserInfo(user.token),
                                UserApi.request().getArrearsPeriods(User.get().token),
                                (BiFunction<EPResponse<List<UserInfo>>, EPResponse<List<JsonObject>>, EPResponse<UserInfo>>)
                                        (info, result) -> {
                                            // When the info call succeeded, the status is copied
                                            // from the arrears call; otherwise it comes from the
                                            // info call. For example, info succeeding while
                                            // arrears fails yields a failed response whose body is
                                            // still the first UserInfo, with qjys left unset.
                                            EPResponse<UserInfo> output = new EPResponse<>(info.isSuccess() ? result : info);
                                            if (info.isSuccess() && info.body != null && !info.body.isEmpty()) {
                                                output.body = info.body.get(0);
                                                if (result.isSuccess() && result.body != null && !result.body.isEmpty() && result.body.get(0).has("qjys")) {
                                                    output.body.qjys = result.body.get(0).get("qjys").getAsString();
                                                }
                                            }
                                            return output;
                                        })
                        .compose(new LoadingTransformer<>(presenter))
                        .subscribe(function::onResult));
    }

    /**
     * Asks the public calculator for a repayment schedule with three fixed "0" arguments and
     * today's date in yyyy-MM-dd form. It returns the first row's principal plus interest as a
     * money string.
     */
    public void calculateYhke(String dklsh, String lxfs, String dkqx, String nll, ApiFunction<String> function) {
        recycleDisposable("calculate",
                OvertApi.request()
                        .calculateRepayForm(User.get().token, dklsh, lxfs, dkqx, "0", "0", "0", nll, TimeUtils.date2String(new Date(), "yyyy-MM-dd"))
                        .map((Function<EPResponse<RepayInfo>, EPResponse<String>>) response -> {
                            EPResponse<String> result = new EPResponse<>(response);
                            if (response.isSuccess() && response.body.list != null && !response.body.list.isEmpty()) {
                                RepayForm form = response.body.list.get(0);
                                // bj and lx are read with a 0 fallback; for example bj 1200.5 and
                                // lx 300 sum to 1500.5, whose Double text "1500.5" is passed to
                                // moneyStr.
                                result.body = ObjectUtils.moneyStr(Double.valueOf(ValidateUtils.getDecimal(form.bj, 0D).doubleValue() + ValidateUtils.getDecimal(form.lx, 0D).doubleValue()).toString());
                            } else if (response.isSuccess()) {
                                result.setError("未找到月均还款额");
                            }
                            return result;
                        })
                        .compose(new LoadingTransformer<>(presenter, false))
                        .subscribe(function::onResult));
    }

    /**
     * Requests materials for "401", with "1" when situation.isSpf() and "16" otherwise. Each
     * material is mapped to an ExtractFileDesc whose flag is true only when isbc equals 1.
     */
    public void loadUploadMaterials(LoanApply loanApply, ApiFunction<List<ExtractFileDesc>> function) {
        recycleDisposable("getUploadMaterials",
                ServiceApi.request()
                        .getUploadMaterials(User.get().token,
                                "401",
                                loanApply.situation.isSpf() ? "1" : "16")
                        .map((Function<EPResponse<List<UploadMaterial>>, EPResponse<List<ExtractFileDesc>>>) input -> {
                            EPResponse<List<ExtractFileDesc>> output = new EPResponse<>(input);
                            if (input.isSuccess()) {
                                List<ExtractFileDesc> list = new ArrayList<>();
                                for (UploadMaterial material : input.body) {
                                    list.add(new ExtractFileDesc(material.clid, material.name, material.isbc == 1));
                                }
                                output.body = list;
                            }
                            return output;
                        })
                        .compose(new LoadingTransformer<>(presenter))
                        .subscribe(function::onResult));
    }

    /**
     * Serializes the whole LoanApply, drops the situation block, and sends the remaining top-level
     * fields as string parameters together with the token.
     */
    public void save(LoanApply loanApply, ApiFunction<JsonElement> function) {
        JsonObject object = jsonParser.parse(gson.toJson(loanApply)).getAsJsonObject();
        object.remove("situation");
        Map<String, String> map = new HashMap<>();
        map.put("token", User.get().token);
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement e = entry.getValue();
            if (e.isJsonNull()) {
                return;
            } else if (e.isJsonObject() || e.isJsonArray()) {
                // Nested objects and arrays are sent as their JSON text; other values go through
                // getAsString, and empty strings are left out of the map.
                map.put(entry.getKey(), e.toString());
            } else {
                String value = e.getAsString();
                if (!TextUtils.isEmpty(value)) {
                    map.put(entry.getKey(), value);
                }
            }
        }
        recycleDisposable("save",
                ServiceApi.request().saveLoanApply(map)
                        .compose(new SubmitTransformer<>(presenter))
                        .subscribe(function::onResult));
    }
}
