/*
 * Backs the in-transit business query screen. The view delegate calls load to fetch the
 * HalfwayBusiness list and withdraw to withdraw one entry by id. Each is a direct pass-through to
 * HalfwayBusinessDataBinder with the caller's callback.
 */
package cn.com.norronix.gjj.fragment.service;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.HalfwayBusiness;
import cn.com.norronix.gjj.presenter.data.service.HalfwayBusinessDataBinder;
import cn.com.norronix.gjj.presenter.view.service.HalfwayBusinessViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;

import java.util.List;

@Route(path = "/service/business/halfway")
public class HalfwayBusinessFragment extends ToolbarFragment<HalfwayBusinessViewDelegate, HalfwayBusinessDataBinder> {
    @Override
    protected String getTitle() {
        return "在途业务查询";
    }

    @Override
    protected Class<HalfwayBusinessDataBinder> getDataBinderClass() {
        return HalfwayBusinessDataBinder.class;
    }

    @Override
    protected Class<HalfwayBusinessViewDelegate> getViewDelegateClass() {
        return HalfwayBusinessViewDelegate.class;
    }

    public void load(ApiFunction<List<HalfwayBusiness>> function) {
        getDataBinder().load(function);
    }

    public void withdraw(String id,ApiFunction<JsonElement> function){
        // Nothing here reloads the list after a withdrawal, so the caller's callback must refresh
        // it if needed.
        getDataBinder().withdraw(id,function);
    }
}
