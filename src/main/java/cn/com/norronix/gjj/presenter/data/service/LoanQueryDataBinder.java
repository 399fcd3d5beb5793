/*
 * Fetches the loan info for one project and, on success, overwrites its dkzt with the status the
 * caller passed before handing the response to the callback.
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

/**
 * 贷款查询
 */
public class LoanQueryDataBinder extends AbstractDataBinder<IPresenter> {

    public LoanQueryDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(String projectId, String status, ApiFunction<LoanInfo> function) {
        User user = User.get();
        recycleDisposable("load", ServiceApi.request()
                .getLoanInfo(user.token, projectId)
                .map(response -> {
                    // A failed response, or one without a body, passes through unchanged, so dkzt
                    // is set only on a usable result.
                    if (response.isSuccess() && response.body != null) {
                        response.body.dkzt = status;
                    }
                    return response;
                })
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }
}
