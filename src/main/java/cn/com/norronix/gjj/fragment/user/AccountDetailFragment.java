/*
 * Shows a personal account detail list with three tabs (all, income, expense), reusing the shared
 * query-detail base and fetching through AccountDetailDataBinder. The base calls load with a tab
 * position and a page number. This class turns the tab into a type code, adds the date range held
 * by the view delegate, and passes the request and callback to the binder.
 */
package cn.com.norronix.gjj.fragment.user;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.service.AbstractQueryDetailFragment;
import cn.com.norronix.gjj.model.QueryDetail;
import cn.com.norronix.gjj.presenter.data.user.AccountDetailDataBinder;
import cn.com.norronix.gjj.presenter.view.service.QueryDetailViewDelegate;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/user/accountDetail")
public class AccountDetailFragment extends AbstractQueryDetailFragment<AccountDetailDataBinder> {

    @Override
    protected Class<AccountDetailDataBinder> getDataBinderClass() {
        return AccountDetailDataBinder.class;
    }

    @Override
    public void initData() {
        // Turns on paging so the list can ask for pages after the first.
        getViewDelegate().enableLoadMore(true);
    }

    @Override
    public String[] getTitles() {
        return new String[]{"全部", "收入", "支出"};
    }

    @Override
    public void load(int tabPosition, int page, ApiFunction<List<QueryDetail>> listApiFunction) {
        // The tab becomes a two-character code by prefixing "0": tab 0 sends "00" and tab 2 sends
        // "02". The start and end dates are read from the view delegate each time load is called.
        getDataBinder().load("0" + tabPosition, getViewDelegate().date.start, getViewDelegate().date.end, page, listApiFunction);
    }

    @Override
    protected String getTitle() {
        return "个人明细查询";
    }
}
