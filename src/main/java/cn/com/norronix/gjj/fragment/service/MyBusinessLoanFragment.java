/*
 * Screen at the business-loan route that loads a list of BusinessLoan records through
 * MyBusinessLoanDataBinder. It can take an optional title from its route arguments; otherwise a
 * fixed default title is shown.
 */
package cn.com.norronix.gjj.fragment.service;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.BusinessLoan;
import cn.com.norronix.gjj.presenter.data.service.MyBusinessLoanDataBinder;
import cn.com.norronix.gjj.presenter.view.service.MyBusinessLoanViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/service/loan/myBusiness")
public class MyBusinessLoanFragment extends ToolbarFragment<MyBusinessLoanViewDelegate, MyBusinessLoanDataBinder> {

    @Autowired
    String title;

    /**
     * Resolves the title lazily and caches it in the field: a non-empty injected title wins; if
     * arguments exist, the bundle's "title" is read with the default as fallback, and an empty
     * string stored under that key is returned as is; with no arguments, the default is used.
     */
    @Override
    protected String getTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        } else if (getArguments() != null) {
            title = getArguments().getString("title", "我的商业贷款信息");
        } else if (TextUtils.isEmpty(title)) {
            title = "我的商业贷款信息";
        }
        return title;
    }

    @Override
    public void initData() {
        // getTitle does not depend on this having run, since it falls back to reading the bundle
        // itself.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected Class<MyBusinessLoanDataBinder> getDataBinderClass() {
        return MyBusinessLoanDataBinder.class;
    }

    @Override
    protected Class<MyBusinessLoanViewDelegate> getViewDelegateClass() {
        return MyBusinessLoanViewDelegate.class;
    }

    public void load(ApiFunction<List<BusinessLoan>> function) {
        getDataBinder().load(function);
    }
}
