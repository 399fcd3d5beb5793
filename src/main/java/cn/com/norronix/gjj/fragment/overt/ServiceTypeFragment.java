/*
 * A routed service list filtered by tab. initData injects "tab" into mTab and "urlTitle" into
 * title. load passes mTab through ValidateUtils.getNumber, with -1 as the second argument, and
 * hands the result to ServiceDataBinder. getTitle shows the injected title, or a fixed fallback
 * when that title is empty.
 */
package cn.com.norronix.gjj.fragment.overt;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.ILoadPresenter;
import cn.com.norronix.gjj.presenter.data.ServiceDataBinder;
import cn.com.norronix.gjj.presenter.view.ServiceViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.tools.ValidateUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import me.drakeet.multitype.Items;

// 服务项目 - 根据类型
@Route(path = "/public/service")
public class ServiceTypeFragment extends ToolbarFragment<ServiceViewDelegate, ServiceDataBinder> implements ILoadPresenter<Items> {
    // 类型，默认为1
    @Autowired(name = "tab")
    String mTab = "1";
    /**
     * Filled from the route's "urlTitle" extra; it can be null when that extra is absent.
     */
    @Autowired(name = "urlTitle")
    String title;

    @Override
    protected String getTitle() {
      // A null or empty title is replaced by the fallback and saved back to the field, so later
      // calls return the same text.
      if (TextUtils.isEmpty(title))
          title = "服务";
        return title;
    }

    @Override
    protected Class<ServiceDataBinder> getDataBinderClass() {
        return ServiceDataBinder.class;
    }

    @Override
    protected Class<ServiceViewDelegate> getViewDelegateClass() {
        return ServiceViewDelegate.class;
    }

    @Override
    public void initData() {
        // 获得类型
        ARouter.getInstance().inject(this);
    }

    @Override
    public void load(ApiFunction<Items> function) {
        // The call gives -1 as the second argument to getNumber; the number returned is what the
        // binder receives for this tab.
        getDataBinder().load(ValidateUtils.getNumber(mTab, -1), function);
    }
}
