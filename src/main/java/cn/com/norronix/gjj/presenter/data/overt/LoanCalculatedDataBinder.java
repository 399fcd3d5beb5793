/*
 * Binds an IPresenter to the base data binder and defines only a constructor.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

public class LoanCalculatedDataBinder extends AbstractDataBinder<IPresenter> {
    public LoanCalculatedDataBinder(IPresenter presenter) {
        super(presenter);
    }
}
