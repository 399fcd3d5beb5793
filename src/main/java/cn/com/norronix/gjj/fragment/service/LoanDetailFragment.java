/*
 * Lists repayment details for one loan. It supplies id and dkzt to AbstractQueryDetailFragment's
 * paged query, with the filter hidden and an empty title array.
 */
package cn.com.norronix.gjj.fragment.service;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.QueryDetail;
import cn.com.norronix.gjj.presenter.data.service.LoanDetailDataBinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/service/loanDetail")
public class LoanDetailFragment extends AbstractQueryDetailFragment<LoanDetailDataBinder> {

    @Autowired
    String dkzt;
    @Autowired
    String id;

    @Override
    protected Class<LoanDetailDataBinder> getDataBinderClass() {
        return LoanDetailDataBinder.class;
    }

    @Override
    public String[] getTitles() {
        return new String[0];
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // Injection comes before paging is turned on, so id and dkzt are set before any load.
        getViewDelegate().enableLoadMore(true);
    }

    @Override
    public void load(int page, int size, ApiFunction<List<QueryDetail>> function) {
        // Sends the delegate's current date range start and end along with size, so the date must
        // already be set when loading.
        getDataBinder().load(id, dkzt, getViewDelegate().date.start, getViewDelegate().date.end, size, function);
    }

    @Override
    protected String getTitle() {
        return "还款明细";
    }

    @Override
    public boolean showFilter() {
        return false;
    }
}
