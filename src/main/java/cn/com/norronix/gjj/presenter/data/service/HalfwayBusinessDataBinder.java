/*
 * Loads the signed-in user's list of halfway businesses and withdraws one of them, each call
 * sending the current user's token. The list goes through the loading transformer and the
 * withdrawal through the submit transformer. Each subscription is handed to recycleDisposable
 * under its own key, "load" or "withdraw".
 */
package cn.com.norronix.gjj.presenter.data.service;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.api.transformer.SubmitTransformer;
import cn.com.norronix.gjj.model.HalfwayBusiness;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * 个人服务/半路业务
 */
public class HalfwayBusinessDataBinder extends AbstractDataBinder<IPresenter> {

    public HalfwayBusinessDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(ApiFunction<List<HalfwayBusiness>> function) {
        recycleDisposable("load", ServiceApi.request()
                .getHalfwayBusiness(User.get().token)
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }

    /**
     * itemId is passed as it stands to withdrawHalfwayBusiness, and the raw JSON reply reaches the
     * callback without reshaping.
     */
    public void withdraw(String itemId, ApiFunction<JsonElement> function) {
        recycleDisposable("withdraw", ServiceApi.request()
                .withdrawHalfwayBusiness(User.get().token, itemId)
                .compose(new SubmitTransformer<>(presenter))
                .subscribe(function::onResult));
    }

}
