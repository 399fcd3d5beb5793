/*
 * Fragment titled 服务 that pairs ServiceViewDelegate with ServiceDataBinder and implements
 * ILoadPresenter for Items. When the lazy data hook fires, it runs the base behaviour and then
 * loads with the view delegate's onResult as the callback, so the binder's response goes straight
 * to the view.
 */
package cn.com.norronix.gjj.fragment;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.ILoadPresenter;
import cn.com.norronix.gjj.presenter.data.ServiceDataBinder;
import cn.com.norronix.gjj.presenter.view.ServiceViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import me.drakeet.multitype.Items;

public class ServiceFragment extends ToolbarFragment<ServiceViewDelegate, ServiceDataBinder>
        implements ILoadPresenter<Items> {

    @Override
    protected Class<ServiceDataBinder> getDataBinderClass() {
        return ServiceDataBinder.class;
    }

    @Override
    protected Class<ServiceViewDelegate> getViewDelegateClass() {
        return ServiceViewDelegate.class;
    }

    @Override
    protected void lazyData() {
        super.lazyData();
        // The base lazyData runs first, so anything it sets up is in place before the request. The
        // method reference is bound to the delegate returned at this moment.
        load(getViewDelegate()::onResult);
    }

    @Override
    public void load(ApiFunction<Items> func) {
        getDataBinder().load(func);
    }

    @Override
    public boolean canBack() {
        return false;
    }

    @Override
    protected String getTitle() {
        return "服务";
    }
}
