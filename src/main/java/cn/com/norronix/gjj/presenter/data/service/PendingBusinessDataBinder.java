/*
 * Requests one page of pending business for the current user, limited by the caller's start and
 * end dates, and passes the response straight through LoadingTransformer to the callback.
 */
package cn.com.norronix.gjj.presenter.data.service;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.PendingBusiness;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import java.util.List;

/**
 * 待办业务
 */
public class PendingBusinessDataBinder extends AbstractDataBinder<IPresenter> {

    public PendingBusinessDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(String startDate, String endDate, int index, ApiFunction<List<PendingBusiness>> function) {
        User user = User.get();
        // Besides the token, the request needs grzh from user.getInfo(); the page size is fixed at
        // 20 and index selects the page.
        recycleDisposable("load", ServiceApi.request()
                .getPendingBusiness(user.token, user.getInfo().grzh, startDate, endDate, index, 20)
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }
}
