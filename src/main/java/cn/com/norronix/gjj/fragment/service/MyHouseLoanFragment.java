/*
 * Screen at the house-loan route that loads a list of HouseLoan records through
 * MyHouseLoanDataBinder. It can take an optional title from its route arguments; otherwise a fixed
 * default title is shown.
 */
package cn.com.norronix.gjj.fragment.service;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.HouseLoan;
import cn.com.norronix.gjj.presenter.data.service.MyHouseLoanDataBinder;
import cn.com.norronix.gjj.presenter.view.service.MyHouseLoanViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/service/loan/myHouse")
public class MyHouseLoanFragment extends ToolbarFragment<MyHouseLoanViewDelegate, MyHouseLoanDataBinder> {

    @Autowired
    String title;

    /**
     * Resolves the title lazily and caches it in the field: a non-empty injected title wins; if
     * arguments exist, the bundle's "title" is read with the default as fallback, and an empty
     * string stored under that key is kept; with no arguments, the default is used.
     */
    @Override
    protected String getTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        } else if (getArguments() != null) {
            title = getArguments().getString("title", "我的贷款房屋信息");
        } else if (TextUtils.isEmpty(title)) {
            title = "我的贷款房屋信息";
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
    protected Class<MyHouseLoanDataBinder> getDataBinderClass() {
        return MyHouseLoanDataBinder.class;
    }

    @Override
    protected Class<MyHouseLoanViewDelegate> getViewDelegateClass() {
        return MyHouseLoanViewDelegate.class;
    }

    public void load(ApiFunction<List<HouseLoan>> function) {
        getDataBinder().load(function);
    }
}
