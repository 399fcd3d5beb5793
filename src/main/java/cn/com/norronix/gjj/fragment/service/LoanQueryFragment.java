/*
 * Screen at the loan-query route that passes the id and dkzt from its route arguments to its data
 * binder, which answers through a LoanInfo callback. It adds a history item to the toolbar menu
 * that opens the loan history route. Unlike the progress screen, it does not check whether id is
 * empty before loading.
 */
package cn.com.norronix.gjj.fragment.service;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.presenter.data.service.LoanQueryDataBinder;
import cn.com.norronix.gjj.presenter.view.service.LoanQueryViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/service/loanQuery")
public class LoanQueryFragment extends ToolbarFragment<LoanQueryViewDelegate, LoanQueryDataBinder> {

    @Autowired
    String id;
    @Autowired
    String dkzt;

    @Override
    protected Class<LoanQueryDataBinder> getDataBinderClass() {
        return LoanQueryDataBinder.class;
    }

    @Override
    protected Class<LoanQueryViewDelegate> getViewDelegateClass() {
        return LoanQueryViewDelegate.class;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the history menu resource; its historyMenu item is handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_history, menu);
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the history click as consumed; any other item falls through to the
        // superclass handler.
        if (item.getItemId() == R.id.historyMenu) {
            ARouter.getInstance().build(RouterUtil.getUri("/service/loanHistory")).navigation(getActivity());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void load(ApiFunction<LoanInfo> function) {
        // id and dkzt are null until initData has run the injection.
        getDataBinder().load(id, dkzt, function);
    }

    @Override
    protected String getTitle() {
        return "贷款信息查询";
    }
}
