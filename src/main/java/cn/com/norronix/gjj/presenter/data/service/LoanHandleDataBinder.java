/*
 * Gives the loan-handling screen a binder whose load subscribes to one constant string with an
 * empty subscriber under the key "load"; the given function is never called.
 */
package cn.com.norronix.gjj.presenter.data.service;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import io.reactivex.Observable;

import me.drakeet.multitype.Items;

/**
 * 个人服务/贷款办理
 */
public class LoanHandleDataBinder extends AbstractDataBinder<IPresenter> {

    public LoanHandleDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(ApiFunction<Items> function) {
        recycleDisposable("load", Observable.just("test")
                .subscribe());
    }
}
