/*
 * Presenter that loads a result of type E and reports it to an ApiFunction callback.
 */
package cn.com.norronix.gjj.presenter;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.library.presenter.IPresenter;

public interface ILoadPresenter<E> extends IPresenter{
    void load(ApiFunction<E> resultEPResponseApiFunction);
}
