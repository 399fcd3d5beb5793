/*
 * Requests the current user's house loans with the token from User.get(). It passes the response
 * through LoadingTransformer to the callback under the "load" disposable key.
 */
package cn.com.norronix.gjj.presenter.data.service;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.HouseLoan;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import java.util.List;

/**
 * 我的贷款
 */
public class MyHouseLoanDataBinder extends AbstractDataBinder<IPresenter> {

    public MyHouseLoanDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(ApiFunction<List<HouseLoan>> function) {
        User user = User.get();
        // There is no map step, so the callback receives what findHouseInfo emits, with no
        // filtering or conversion.
        recycleDisposable("load", ServiceApi.request()
                .findHouseInfo(user.token)
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }
}
