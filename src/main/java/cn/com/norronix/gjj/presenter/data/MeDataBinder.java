/*
 * Data binder for its presenter that adds nothing beyond the inherited base behaviour.
 */
package cn.com.norronix.gjj.presenter.data;

import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

public class MeDataBinder extends AbstractDataBinder<IPresenter> {

    public MeDataBinder(IPresenter iPresenter) {
        super(iPresenter);
    }


}
