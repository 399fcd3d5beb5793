/*
 * A routed toolbar screen with a fixed title for the service-outlet list. load forwards a page
 * number to ServiceHallDataBinder, which returns a list of ServiceHall.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.ServiceHall;
import cn.com.norronix.gjj.presenter.data.overt.ServiceHallDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.ServiceHallViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

// 营业网点
@Route(path = "/public/serviceHall")
public class ServiceHallFragment extends ToolbarFragment<ServiceHallViewDelegate, ServiceHallDataBinder> {

    @Override
    protected Class<ServiceHallDataBinder> getDataBinderClass() {
        return ServiceHallDataBinder.class;
    }

    @Override
    protected Class<ServiceHallViewDelegate> getViewDelegateClass() {
        return ServiceHallViewDelegate.class;
    }

    public void load(int page, ApiFunction<List<ServiceHall>> function) {
        // The results reach the caller only through the callback; this class keeps no page state.
        getDataBinder().load(page, function);
    }

    @Override
    protected String getTitle() {
        return "营业网点";
    }
}
