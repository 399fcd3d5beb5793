/*
 * Shows a paged repayment plan under the "还款计划" toolbar, with the route arguments id and dkqs
 * filled in by ARouter when initData runs. load forwards each requested page, together with the
 * injected id, to the data binder along with the callback that receives the Items.
 */
package cn.com.norronix.gjj.fragment.service;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.service.RepayPlanDataBinder;
import cn.com.norronix.gjj.presenter.view.service.RepayPlanViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import me.drakeet.multitype.Items;

@Route(path = "/service/repay/plan")
public class RepayPlanFragment extends ToolbarFragment<RepayPlanViewDelegate, RepayPlanDataBinder> {

    @Autowired
    String id;
    @Autowired
    public String dkqs;

    @Override
    protected Class<RepayPlanDataBinder> getDataBinderClass() {
        return RepayPlanDataBinder.class;
    }

    @Override
    protected Class<RepayPlanViewDelegate> getViewDelegateClass() {
        return RepayPlanViewDelegate.class;
    }

    @Override
    protected String getTitle() {
        return "还款计划";
    }

    @Override
    public void initData() {
        // Only the injection runs here; super.initData() is not called.
        ARouter.getInstance().inject(this);
    }

    public void load(int page, ApiFunction<Items> then) {
        // id is null until initData has injected it, so load depends on initData having run first.
        getDataBinder().load(page, id, then);
    }
}
