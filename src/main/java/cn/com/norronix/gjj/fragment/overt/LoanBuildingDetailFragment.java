/*
 * Shows one loan building that the caller passes in rather than one fetched from a server.
 * initData reads a Parcelable stored under "data". load wraps that object in an EPResponse and
 * hands it to the callback at once, so the delegate receives it through the same ApiFunction
 * callback used by server-backed screens.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.LoanBuilding;
import cn.com.norronix.gjj.presenter.view.overt.LoanBuildingDetailViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/loanBuildingDetail")
public class LoanBuildingDetailFragment extends ToolbarFragment<LoanBuildingDetailViewDelegate, AbstractDataBinder> {

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return AbstractDataBinder.class;
    }

    @Override
    protected Class<LoanBuildingDetailViewDelegate> getViewDelegateClass() {
        return LoanBuildingDetailViewDelegate.class;
    }

    LoanBuilding building;

    @Override
    public void initData() {
        building = getArguments().getParcelable("data");
    }

    /**
     * Synchronous: result runs before load returns, and receives the wrapped null if no "data"
     * argument was set.
     */
    public void load(ApiFunction<LoanBuilding> result) {
        result.onResult(new EPResponse<>(building));
    }

    @Override
    protected String getTitle() {
        return "贷款楼盘";
    }
}
