/*
 * Loads a page of repayment records for one loan and turns each record into a display row. The
 * loan id comes from the argument, from the id cached by an earlier call, or from the first entry
 * of the user's loan list, which then fills the cache. A status check runs before any request. The
 * id step and the detail request are chained with flatMap, so a failure in the first step skips
 * the second.
 */
package cn.com.norronix.gjj.presenter.data.service;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.LoanDetail;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.QueryDetail;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.tools.ValidateUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人服务/贷款明细
 */
public class LoanDetailDataBinder extends AbstractDataBinder<IPresenter> {

    public LoanDetailDataBinder(IPresenter presenter) {
        super(presenter);
    }

    /**
     * stateid of the first loan found through the loan list; it is reused when a later call passes
     * an empty id, and kept for the life of this binder.
     */
    private String id;

    public void load(String id, String status, String startDate, String endDate, int ordering, ApiFunction<List<QueryDetail>> function) {
        if (TextUtils.isEmpty(id) && !TextUtils.isEmpty(this.id)) {
            id = this.id;
        }
        // A status that does not parse becomes 99, so only codes 60 to 81 go on. For example "50"
        // or "abc" is answered at once with an error naming the status, and no request is made.
        int dkzt = ValidateUtils.getNumber(status, 99);
        if (dkzt < 60 || dkzt > 81) {
            function.onResult(new EPResponse<>("9999999", "该贷款状态为" + LoanInfo.getDkztCn(status) + "，不能查看"));
            return;
        }
        Observable<EPResponse<String>> observable;
        if (!TextUtils.isEmpty(id)) {
            observable = Observable.just(new EPResponse<>(id));
        } else {
            observable = ServiceApi.request()
                    .getLoanList(User.get().token)
                    .map((Function<EPResponse<List<LoanInfo>>, EPResponse<String>>) input -> {
                        EPResponse<String> output = new EPResponse<>(input);
                        if (input.isSuccess()) {
                            if (input.body != null && !input.body.isEmpty()) {
                                LoanInfo loanInfo = input.body.get(0);
                                if (!loanInfo.allowQuery()) {
                                    output.setError("贷款当前状态" + loanInfo.getDkztCn());
                                } else {
                                    output.body = loanInfo.stateid;
                                    this.id = loanInfo.stateid;
                                }
                            } else {
                                output.setError("没有贷款信息");
                            }
                        }
                        return output;
                    });
        }
        recycleDisposable("load",
                observable
                        .flatMap((Function<EPResponse<String>, ObservableSource<EPResponse<List<LoanDetail>>>>) input -> {
                            EPResponse<List<LoanDetail>> output = new EPResponse<>(input);
                            if (input.isSuccess()) {
                                return ServiceApi.request()
                                        .getLoanInfoDetails(User.get().token, input.body, startDate, endDate, ordering, 20);
                            }
                            return Observable.just(output);
                        })
                        .map((Function<EPResponse<List<LoanDetail>>, EPResponse<List<QueryDetail>>>) input -> {
                            EPResponse<List<QueryDetail>> output = new EPResponse<>(input);
                            if (input.isSuccess() && input.body != null && !input.body.isEmpty()) {
                                List<QueryDetail> list = new ArrayList<>();
                                for (LoanDetail loanDetail : input.body) {
                                    // For example bjje 1000, lxje 200 and fse 1200 give the line
                                    // "本金：1000元  利息：200元" and the amount "1200元", dated by jzrq.
                                    list.add(new QueryDetail(loanDetail.getTitle(), "本金：" + loanDetail.bjje + "元  利息：" + loanDetail.lxje + "元", loanDetail.fse + "元", loanDetail.jzrq));
                                }
                                output.body = list;
                            }
                            return output;
                        })
                        .compose(new LoadingTransformer<>(presenter, ordering == 1))
                        .subscribe(function::onResult));
    }
}
