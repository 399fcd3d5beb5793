/*
 * Creates a binder whose load registers, under the key "load", a subscription with no consumer to
 * a single constant string, so nothing is passed to its ApiFunction.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import io.reactivex.Observable;

import me.drakeet.multitype.Items;

public class InterestQueryDataBinder extends AbstractDataBinder<IPresenter> {


    public InterestQueryDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(ApiFunction<Items> function) {
        recycleDisposable("load", Observable.just("test").subscribe());
    }
}
