/*
 * Fetches the current user's loan list and gives the callback only the loans whose allowQuery() is
 * true, in an EPResponse that keeps the original response's status.
 */
package cn.com.norronix.gjj.presenter.data.service;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款历史
 */
public class LoanHistoryDataBinder extends AbstractDataBinder<IPresenter> {

    public LoanHistoryDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(ApiFunction<List<LoanInfo>> function) {
        // The token comes from whatever User.get() returns when load runs.
        User user = User.get();
        recycleDisposable("load", ServiceApi.request()
                .getLoanList(user.token)
                .map(response -> {
                    EPResponse<List<LoanInfo>> epResponse = new EPResponse<>(response);
                    List<LoanInfo> loanInfos = response.body;
                    // Filtering runs only on a successful, non-empty list; otherwise the body
                    // stays as the EPResponse constructor left it. For example, three loans with
                    // one allowed give a one-element list, and none allowed give an empty list.
                    if (response.isSuccess() && loanInfos != null && !loanInfos.isEmpty()) {
                        epResponse.body = new ArrayList<>();
                        for (LoanInfo loanInfo : response.body) {
                            if (loanInfo.allowQuery()) {
                                epResponse.body.add(loanInfo);
                            }
                        }
                    }
                    return epResponse;
                })
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }
}
