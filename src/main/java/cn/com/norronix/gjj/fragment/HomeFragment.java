/*
 * Binds HomeViewDelegate and HomeDataBinder to ToolbarFragment by returning their classes, and
 * passes load callbacks on to the data binder without starting a load itself. Returning false from
 * canBack and true from usedInflateMenu sets how the toolbar behaves.
 */
package cn.com.norronix.gjj.fragment;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.HomeDataBinder;
import cn.com.norronix.gjj.presenter.view.HomeViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import me.drakeet.multitype.Items;

public class HomeFragment extends ToolbarFragment<HomeViewDelegate, HomeDataBinder> {

    @Override
    protected Class<HomeDataBinder> getDataBinderClass() {
        return HomeDataBinder.class;
    }

    @Override
    protected Class<HomeViewDelegate> getViewDelegateClass() {
        return HomeViewDelegate.class;
    }

    public void load(ApiFunction<Items> func) {
        // The result arrives only through func; nothing here stores it or applies it to the view.
        getDataBinder().load(func);
    }

    @Override
    public boolean canBack() {
        return false;
    }

    @Override
    public boolean usedInflateMenu() {
        return true;
    }

}
