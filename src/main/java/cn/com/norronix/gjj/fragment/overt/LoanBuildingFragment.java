/*
 * Lists loan buildings page by page. The view delegate calls load with a filter and a page
 * position, the request goes unchanged to LoanBuildingDataBinder, and the reply comes back as a
 * PageList of LoanBuilding.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.LoanBuilding;
import cn.com.norronix.gjj.model.PageList;
import cn.com.norronix.gjj.presenter.data.overt.LoanBuildingDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.LoanBuildingViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/loanBuilding")
public class LoanBuildingFragment extends ToolbarFragment<LoanBuildingViewDelegate, LoanBuildingDataBinder> {

    @Override
    protected Class<LoanBuildingDataBinder> getDataBinderClass() {
        return LoanBuildingDataBinder.class;
    }

    @Override
    protected Class<LoanBuildingViewDelegate> getViewDelegateClass() {
        return LoanBuildingViewDelegate.class;
    }

    /**
     * where and next are passed through exactly as given, so their meaning is settled by
     * LoanBuildingDataBinder.
     */
    public void load(String where, int next, ApiFunction<PageList<LoanBuilding>> result) {
        getDataBinder().load(where, next, result);
    }

    @Override
    protected String getTitle() {
        return "可贷楼盘";
    }
}
