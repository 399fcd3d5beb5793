/*
 * Loads what the repayment-account change screen needs and submits the change. load zips three
 * requests into one EPResponse<LoanInfo>: loan info, account-change records and upload materials
 * for code "415". It attaches a record, display rows and a material list to that body. save
 * optionally checks a verification code first. It calls changeRepayAccount only after that check
 * succeeds, serialising the uploaded files to JSON with the shared Gson instance.
 */
package cn.com.norronix.gjj.presenter.data.service;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.api.transformer.SubmitTransformer;
import cn.com.norronix.gjj.model.AccountRecord;
import cn.com.norronix.gjj.model.Category;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.UploadMaterial;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class ChangeRepayAccountDataBinder extends AbstractDataBinder<IPresenter> {
    /**
     * Used only in save, to turn the file list into the JSON string passed to changeRepayAccount.
     */
    Gson gson = new Gson();

    public ChangeRepayAccountDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(String loanId, final ApiFunction<LoanInfo> function) {
        // Observable.zip combines the first response of each request into one result once all
        // three have emitted. The token is read from User.get() separately for each request.
        recycleDisposable("load", Observable
                .zip(
                        ServiceApi.request().getLoanInfo(User.get().token, loanId),
                        ServiceApi.request().getChangeAccountRecord(User.get().token),
                        ServiceApi.request().getUploadMaterials(User.get().token, "415", null),
                        new Function3<EPResponse<LoanInfo>, EPResponse<List<AccountRecord>>, EPResponse<List<UploadMaterial>>, EPResponse<LoanInfo>>() {
                            @Override
                            public EPResponse<LoanInfo> apply(@io.reactivex.annotations.NonNull EPResponse<LoanInfo> loanInfoEPResponse, @io.reactivex.annotations.NonNull EPResponse<List<AccountRecord>> accountRecords, @io.reactivex.annotations.NonNull EPResponse<List<UploadMaterial>> uploadMaterials) throws Exception {
                                // The status comes from the materials response when loan info
                                // succeeded, and otherwise from the loan-info response, so a
                                // loan-info failure wins. The body is always the loan-info body,
                                // which may be null.
                                EPResponse<LoanInfo> result = new EPResponse<>(loanInfoEPResponse.isSuccess() ? uploadMaterials : loanInfoEPResponse);
                                result.body = loanInfoEPResponse.body;
                                // Only the first record is examined. The display rows are built
                                // whenever such a record exists, but the record itself is attached
                                // only when its sqzt equals "1". The status row always shows the
                                // fixed 待审核 label.
                                if (accountRecords.isSuccess() && accountRecords.body != null && !accountRecords.body.isEmpty() && loanInfoEPResponse.body != null) {
                                    AccountRecord record = accountRecords.body.get(0);
                                    if ("1".equals(record.sqzt)) {
                                        result.body.record = record;
                                    }
                                    result.body.tempItems = new Items();
                                    result.body.tempItems.add(new Category("变更信息"));
                                    result.body.tempItems.add(new PureRow("申请状态", "待审核"));
                                    result.body.tempItems.add(new PureRow("变更前个人还款卡号", record.bgqgrhkkh));
                                    result.body.tempItems.add(new PureRow("变更前个人还款账户名称", record.bgqgrhkzhmc));
                                    result.body.tempItems.add(new PureRow("变更后个人还款卡号", record.bghgrhkkh));
                                    result.body.tempItems.add(new PureRow("变更后个人还款账户名称", record.bghgrhkzhmc));
                                    result.body.tempItems.add(new PureRow("申请时间", record.sqsj));
                                }

                                // The material list is built only when no record was attached.
                                // Each material whose isbc equals 1 gets a true flag, and any
                                // other value gives false.
                                if (uploadMaterials.isSuccess() && loanInfoEPResponse.body != null && result.body.record == null) {
                                    List<ExtractFileDesc> materials = new ArrayList<>();
                                    for (UploadMaterial material : uploadMaterials.body) {
                                        materials.add(new ExtractFileDesc(material.clid, material.name, material.isbc == 1));
                                    }
                                    result.body.materials = materials;
                                }
                                return result;
                            }
                        }
                )
                .compose(new LoadingTransformer(presenter))
                .subscribe(new Consumer<EPResponse<LoanInfo>>() {
                    @Override
                    public void accept(@NonNull EPResponse<LoanInfo> response) throws Exception {
                        function.onResult(response);
                    }
                }));
    }

    public void save(String repayAccount, String repayAccountName, String repayBank, String bankCode, final List<UploadFile> files, String verifyCode, final ApiFunction<JsonElement> function) {
        // With no verification code, a locally built response replaces the verification request,
        // so the chain reaches flatMap without a network call. Otherwise the code is checked
        // against the user's mobile number.
        Observable<EPResponse<JsonElement>> requestVC = TextUtils.isEmpty(verifyCode) ?
                Observable.just(new EPResponse<JsonElement>("0000000", ""))
                : OvertApi
                .request()
                .verifyCode(User.get().getMobile(), verifyCode);

        // Registered under "save" and composed with SubmitTransformer before subscribing.
        recycleDisposable("save", requestVC
                .flatMap(new Function<EPResponse<JsonElement>, ObservableSource<EPResponse<JsonElement>>>() {
                    @Override
                    public ObservableSource<EPResponse<JsonElement>> apply(@NonNull EPResponse<JsonElement> response) throws Exception {
                        // A successful check triggers the change request. A failed one is
                        // re-emitted unchanged, so the caller receives the verification error and
                        // no change is sent.
                        if (response.isSuccess()) {
                            return ServiceApi.request()
                                    .changeRepayAccount(
                                            User.get().token,
                                            repayAccount,
                                            repayAccountName,
                                            repayBank,
                                            bankCode,
                                            gson.toJson(files)
                                    );
                        }
                        return Observable.just(response);
                    }
                })
                .compose(new SubmitTransformer(presenter))
                .subscribe(new Consumer<EPResponse<JsonElement>>() {
                    @Override
                    public void accept(@NonNull EPResponse<JsonElement> response) throws Exception {
                        function.onResult(response);
                    }
                })
        );
    }
}
