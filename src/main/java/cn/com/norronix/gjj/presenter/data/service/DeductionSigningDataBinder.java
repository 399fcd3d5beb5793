/*
 * Loads and submits the data for the deduction signing screen. load runs the loan request and the
 * deduction request together and merges them into one LoanInfo. loadUploadMaterials turns the
 * material list into display rows and also stores that list on the LoanInfo that load produced.
 * revoke and apply send signing changes. Each stream is registered with recycleDisposable under a
 * fixed key. The two load methods go through LoadingTransformer, and revoke and apply go through
 * SubmitTransformer.
 */
package cn.com.norronix.gjj.presenter.data.service;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.api.transformer.SubmitTransformer;
import cn.com.norronix.gjj.model.Category;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.SigningData;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.UploadMaterial;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.tools.ValidateUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeductionSigningDataBinder extends AbstractDataBinder<IPresenter> {

    /**
     * Serializer that revoke uses to turn the uploaded file list into a JSON string.
     */
    Gson gson = new Gson();

    public DeductionSigningDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(String loanId, String dkzt, ApiFunction<LoanInfo> function) {
        String token = User.get().token;
        // zip runs both requests and passes both replies to the combiner at once, so the status
        // check can see the loan and the deduction data together.
        recycleDisposable("load", Observable.zip(ServiceApi.request().getLoanInfo(token, loanId), ServiceApi.request().getDeductionInfo(token, loanId), (loanInfoResp, deductionInfoResp) -> {
            // The caller's dkzt overwrites the server value. It is range-checked only when both
            // calls succeed and qyzt is anything but "1". For example, "60" passes, while "80",
            // "45" or a value that getNumber reads with its fallback 0 ends the load with an
            // error.
            if (loanInfoResp.isSuccess() && deductionInfoResp.isSuccess() && deductionInfoResp.body != null && !"1".equals(deductionInfoResp.body.qyzt)) {
                loanInfoResp.body.dkzt = dkzt;
                int dkztValue = ValidateUtils.getNumber(loanInfoResp.body.dkzt, 0);
                if (dkztValue < 50 || dkztValue >= 80) {
                    return new EPResponse<LoanInfo>("9999999", "该贷款不处于还款中的贷款记录，无法继续！");
                }
            }
            // Status and message come from the deduction reply when the loan reply succeeded, and
            // from the loan reply otherwise. This way the loan failure is the one reported first.
            EPResponse<LoanInfo> resp = new EPResponse<>(loanInfoResp.isSuccess() ? deductionInfoResp : loanInfoResp);
            if (resp.isSuccess()) {
                // On success the deduction body is hung on the loan body's signing field, so the
                // callback receives a single LoanInfo.
                resp.body = loanInfoResp.body;
                resp.body.signing = deductionInfoResp.body;
            }
            return resp;
        }).compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }

    public void loadUploadMaterials(LoanInfo loanInfo, String stateId, ApiFunction<Items> function) {
        recycleDisposable("getUploadMaterials", ServiceApi.request().getUploadMaterials(User.get().token, "407", stateId)
                .map(ret -> {
                    // Status and message are copied from the reply. When the call fails or returns
                    // an empty list, body stays unset and loanInfo.materials is not touched.
                    EPResponse<Items> resp = new EPResponse<>(ret);
                    if (ret.isSuccess()) {
                        if (!ret.body.isEmpty()) {
                            Items data = new Items();
                            data.add(new Category("上传材料"));
                            // loanInfo.materials is replaced rather than appended to, so loading
                            // again does not duplicate entries. An isbc of 1 becomes true in the
                            // third ExtractFileDesc argument.
                            loanInfo.materials = new ArrayList<>();
                            for (UploadMaterial material : ret.body) {
                                loanInfo.materials.add(new ExtractFileDesc(material.clid, material.name, material.isbc == 1));
                            }
                            // The rows are one Category header followed by the same
                            // ExtractFileDesc objects held in loanInfo.materials.
                            data.addAll(loanInfo.materials);
                            resp.body = data;
                        }
                    }
                    return resp;
                })
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }

    public void revoke(String stateId, String reason, List<UploadFile> files, ApiFunction<JsonElement> function) {
        // The files travel as a Gson JSON string in a plain parameter.
        recycleDisposable("revoke", ServiceApi.request().revokeDeduction(User.get().token, stateId, reason, gson.toJson(files))
                .compose(new SubmitTransformer<>(presenter))
                .subscribe(function::onResult));
    }

    /**
     * Builds the request body by hand. It holds a one-element signer list (the user's grzh,
     * yjkrgx, and customerName under the key seq) and one fileList entry per upload, with path,
     * clid and name sent as url, clid and wjmc.
     */
    public void apply(String stateId, String yjkrgx, String customerName, List<UploadFile> files, ApiFunction<JsonElement> function) {
        JsonArray fileList = new JsonArray();
        JsonArray signer = new JsonArray();
        JsonObject signerVal = new JsonObject();
        signerVal.addProperty("grzh", User.get().getInfo().grzh);
        signerVal.addProperty("yjkrgx", yjkrgx);
        signerVal.addProperty("seq", customerName);
        signer.add(signerVal);
        JsonObject param = new JsonObject();
        param.addProperty("stateid", stateId);
        param.add("list", signer);
        for (UploadFile file : files) {
            JsonObject fileVal = new JsonObject();
            fileVal.addProperty("url", file.path);
            fileVal.addProperty("clid", file.clid);
            fileVal.addProperty("wjmc", file.name);
            fileList.add(fileVal);
        }
        param.add("fileList", fileList);
        // Unlike revoke, this request is posted as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
        recycleDisposable("apply", ServiceApi.request().applyDeduction(User.get().token, requestBody).compose(new SubmitTransformer<>(presenter)).subscribe(function::onResult));
    }

}
