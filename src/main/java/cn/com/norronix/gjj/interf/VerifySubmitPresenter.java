/*
 * Makes every subclass of this generic LazyFragment implement onSubmit, which receives a flag
 * saying whether verification applies.
 */
package cn.com.norronix.gjj.interf;

import cn.com.norronix.library.LazyFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;

public abstract class VerifySubmitPresenter<V extends AbstractViewDelegate,T extends AbstractDataBinder> extends LazyFragment<V,T> {

    public abstract void onSubmit(boolean isVerify);

}
