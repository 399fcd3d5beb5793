/*
 * Screen at the loan-progress route that reads an id and a dkzt value from its route arguments and
 * passes both to its data binder each time load is called. If it opens without an id, it routes to
 * the loan history list, passing this route's own path as the uri parameter, and then closes
 * itself.
 */
package cn.com.norronix.gjj.fragment.service;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.service.LoanProcessDataBinder;
import cn.com.norronix.gjj.presenter.view.service.LoanProcessViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import me.drakeet.multitype.Items;

@Route(path = "/service/query/loanProgress")
public class LoanProcessFragment extends ToolbarFragment<LoanProcessViewDelegate, LoanProcessDataBinder> {

    @Autowired
    String id;
    @Autowired
    String dkzt;

    @Override
    protected Class<LoanProcessDataBinder> getDataBinderClass() {
        return LoanProcessDataBinder.class;
    }

    @Override
    protected Class<LoanProcessViewDelegate> getViewDelegateClass() {
        return LoanProcessViewDelegate.class;
    }

    @Override
    public void initData() {
        // Injection has to come before the id check, because id stays null until the argument
        // bundle has been copied into the fields.
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(id)) {
            //如果路由的用户id为空,跳转至有贷款记录详情列表页面
            ARouter.getInstance().build(RouterUtil.getUri("/service/loanHistory?title=个人贷款进度查询&current=1&uri=/service/query/loanProgress")).navigation(getBaseActivity());
            // The history navigation has already started at this point, so closing here leaves the
            // list in place of this screen.
            onBackPressed();
        }
    }

    /**
     * Forwards whatever injection set for id and dkzt together with the caller's callback.
     */
    public void load(ApiFunction<Items> function) {
        getDataBinder().load(id, dkzt, function);
    }

    @Override
    protected String getTitle() {
        return "贷款进度查询";
    }
}
