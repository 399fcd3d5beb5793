/*
 * Loads one page of repayment-plan entries for a project, sending index and a fixed 20, as an
 * Items body. Unlike the other binders here, it uses CommonTransformer with true rather than
 * LoadingTransformer.
 */
package cn.com.norronix.gjj.presenter.data.service;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.suport.rx.CommonTransformer;

import me.drakeet.multitype.Items;

/**
 * 还款计划
 */
public class RepayPlanDataBinder extends AbstractDataBinder<IPresenter> {

    public RepayPlanDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(int index, String projectId, ApiFunction<Items> function) {
        recycleDisposable("load", ServiceApi.request()
                .getRepayPlans(User.get().token, projectId, index, 20)
                .map(response -> {
                    // Starting with an empty Items means the callback gets a non-null body even
                    // when the request fails.
                    EPResponse<Items> epResponse = new EPResponse<>(response, new Items());
                    if (response.isSuccess()) {
                        // On success the server's entries are appended as they are, so an empty
                        // page yields an empty Items.
                        epResponse.body.addAll(response.body);
                    }
                    return epResponse;
                })
                .compose(new CommonTransformer<EPResponse<Items>>(presenter, true))
                .subscribe(function::onResult));
    }
}
