/*
 * Shows the history loan list. initData injects title, current and uri from the route, and the
 * view delegate calls load to fetch LoanInfo items through LoanHistoryDataBinder. current and uri
 * are public and are not read in this class.
 */
package cn.com.norronix.gjj.fragment.service;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.presenter.data.service.LoanHistoryDataBinder;
import cn.com.norronix.gjj.presenter.view.service.LoanHistoryViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/service/loanHistory")
public class LoanHistoryFragment extends ToolbarFragment<LoanHistoryViewDelegate, LoanHistoryDataBinder> {

    @Autowired
    String title;
    @Autowired
    public String current;
    @Autowired
    public String uri;

    @Override
    protected String getTitle() {
        // A null or empty title falls back to the "title" argument and then to the fixed default.
        // The value is stored so later calls return it directly.
        if(TextUtils.isEmpty(title)){
            if (getArguments() != null) {
                title = getArguments().getString("title", "历史贷款记录");
            }else {
                title = "历史贷款记录";
            }
        }
        return title;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected Class<LoanHistoryDataBinder> getDataBinderClass() {
        return LoanHistoryDataBinder.class;
    }

    @Override
    protected Class<LoanHistoryViewDelegate> getViewDelegateClass() {
        return LoanHistoryViewDelegate.class;
    }

    public void load(ApiFunction<List<LoanInfo>> function) {
        // A direct pass-through that sends no routed value to the binder.
        getDataBinder().load(function);
    }
}
