/*
 * Drives early repayment. load merges the loan details with the repayment schedule. calcEarlyRepay
 * merges a repayment estimate with the required material list into display rows. submit checks an
 * optional verification code before it saves. Each method reports through an ApiFunction and
 * registers its stream with recycleDisposable under its own key. The two loading methods use
 * LoadingTransformer, and submit uses SubmitTransformer.
 */
package cn.com.norronix.gjj.presenter.data.service;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.api.transformer.SubmitTransformer;
import cn.com.norronix.gjj.model.ArrayObject;
import cn.com.norronix.gjj.model.Category;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.PredictEarlyRepay;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.model.RepaySchedule;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.UploadMaterial;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class EarlyRepaymentDataBinder extends AbstractDataBinder<IPresenter> {

    /**
     * Serializer that submit uses for the uploaded files list.
     */
    Gson gson = new Gson();

    public EarlyRepaymentDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(String loanId, String dkzt, ApiFunction<LoanInfo> function) {
        String token = User.get().token;
        // Wrapping the zip in just(loanId).flatMap builds the two requests only when the stream is
        // subscribed. The inner calls use the captured loanId, which is the same value as id.
        recycleDisposable("load", Observable.just(loanId).flatMap(id -> Observable.zip(
                ServiceApi.request().getLoanInfo(token, loanId), ServiceApi.request().getBeforeRepayResult(token, loanId), (loanInfoResp, checkResp) -> {
                    // Status comes from the loan reply alone. A failed schedule reply does not
                    // fail the load; it only leaves schedule unset.
                    EPResponse<LoanInfo> loanInfo = new EPResponse<>(loanInfoResp);
                    if (loanInfoResp.isSuccess() && loanInfoResp.body != null) {
                        // The caller's dkzt replaces the server value before allowHandleRepayment
                        // runs, so that check sees the state the caller passed.
                        loanInfoResp.body.dkzt = dkzt;
                    }
                    if (loanInfoResp.isSuccess() && loanInfoResp.body != null && !loanInfoResp.body.allowHandleRepayment()) {
                        // A loan that is not allowed still carries its body, but the response is
                        // marked as an error with this message.
                        loanInfo.setError("目前贷款状态不能办理提前还款业务");
                    }
                    loanInfo.body = loanInfoResp.body;
                    // schedule is filled only while the combined response is still a success and
                    // the check reply has a body. It takes the value from getData().
                    if (loanInfo.isSuccess() && loanInfo.body != null && checkResp.isSuccess() && checkResp.body != null) {
                        loanInfo.body.schedule = checkResp.body.getData();
                    }
                    return loanInfo;
                })).compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
    }

    /**
     * @param loanId 贷款编号
     */
    public void calcEarlyRepay(String loanId, String month, String no, String amount, ApiFunction<PredictEarlyRepay> function) {
        // The estimate request and the material list request for code "318" run together. month,
        // no and amount are passed to the server unchanged.
        User user = User.get();
        recycleDisposable("calcEarlyRepay", Observable.zip(
                ServiceApi.request().calcEarlyRepay(user.token, loanId, month, no, amount),
                ServiceApi.request().getUploadMaterials(user.token, "318", null),
                (earlyRepayResp, materialsResp) -> {
                    // Status follows the materials reply when the estimate succeeded, and the
                    // estimate reply otherwise.
                    EPResponse<PredictEarlyRepay> earlyRepay = new EPResponse<>(earlyRepayResp.isSuccess() ? materialsResp : earlyRepayResp);
                    if (earlyRepayResp.isSuccess() && earlyRepayResp.body != null) {
                        earlyRepay.body = earlyRepayResp.body;
                        PredictEarlyRepay predictEarlyRepay = earlyRepayResp.body;
                        // Each of the four estimate fields becomes a labelled row only when it is
                        // non-empty, with its unit appended. An estimate with all four fields
                        // empty therefore yields an empty list.
                        Items items = new Items();
                        if (!TextUtils.isEmpty(predictEarlyRepay.bfhklx))
                            items.add(new PureRow("部分还款利息", predictEarlyRepay.bfhklx + "元"));
                        if (!TextUtils.isEmpty(predictEarlyRepay.bfhkbx))
                            items.add(new PureRow("部分还款本金", predictEarlyRepay.bfhkbx + "元"));
                        if (!TextUtils.isEmpty(predictEarlyRepay.xyhke))
                            items.add(new PureRow("新月还款额", predictEarlyRepay.xyhke + "元"));
                        if (!TextUtils.isEmpty(predictEarlyRepay.syhkqs))
                            items.add(new PureRow("剩余还款期数", predictEarlyRepay.syhkqs + "期"));
                        earlyRepay.body.items = items;
                    }
                    // A successful estimate with no body or no rows becomes an error. That also
                    // skips adding materials. For example, all four fields empty gives this
                    // message even when the materials reply succeeded.
                    if (earlyRepayResp.isSuccess() && (earlyRepayResp.body == null || earlyRepayResp.body.items == null || earlyRepayResp.body.items.isEmpty()))
                        earlyRepay.setError("未找到合理的还款数据");
                    else if (earlyRepay.isSuccess()) {
                        // Materials are added only when both replies succeeded. They are kept on
                        // the body in their own list and are also appended under a Category header
                        // after the estimate rows.
                        List<ExtractFileDesc> materials = new ArrayList<>();
                        for (UploadMaterial material : materialsResp.body) {
                            materials.add(new ExtractFileDesc(material.clid, material.name, material.isbc == 1));
                        }
                        earlyRepay.body.materials = materials;
                        earlyRepay.body.items.add(new Category("上传材料"));
                        earlyRepay.body.items.addAll(materials);
                    }
                    return earlyRepay;
                })
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }

    public void submit(String loanId, String verifyCode, String month, String no, String downpayment, String amount, String factorage, List<UploadFile> files, ApiFunction<JsonElement> function) {
        // An empty verifyCode skips the remote check. A ready-made response coded "0000000" is
        // used in its place.
        Observable verifyCodeObservable = TextUtils.isEmpty(verifyCode) ? Observable.just(new EPResponse("0000000", "")) : OvertApi.request().verifyCode(User.get().getMobile(), verifyCode);
        // saveEarlyRepay is called only after a successful check. A failed check reply goes
        // straight through SubmitTransformer to the callback.
        recycleDisposable("submit", verifyCodeObservable.flatMap((Function<EPResponse, ObservableSource>) response -> {
            if (response.isSuccess()) {
                return ServiceApi.request().saveEarlyRepay(User.get().token, loanId, month, no, downpayment, amount, factorage, gson.toJson(files));
            } else {
                return Observable.just(response);
            }
        }).compose(new SubmitTransformer(presenter)).subscribe(response -> function.onResult((EPResponse) response)));
    }

}
