/*
 * Pending business approval screen that loads pages of PendingBusiness records through its data
 * binder, limited to a QueryDate range. The range starts as QueryDate.recentlyMonthDayByToday(36).
 * The filter menu item opens the date-filter screen for a result, and a RESULT_OK reply replaces
 * the range with its "queryDate" extra. Only loads made after that use the new range, because this
 * class does not start a reload itself.
 */
package cn.com.norronix.gjj.fragment.service;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.PendingBusiness;
import cn.com.norronix.gjj.model.QueryDate;
import cn.com.norronix.gjj.presenter.data.service.PendingBusinessDataBinder;
import cn.com.norronix.gjj.presenter.view.service.PendingBusinessViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/service/business/pending")
public class PendingBusinessFragment extends ToolbarFragment<PendingBusinessViewDelegate, PendingBusinessDataBinder> {

    /**
     * Request code that matches the filter-date result to this fragment in onActivityResult.
     */
    private static final int REQUEST_FILTER_DATE = 1001;

    /**
     * Public and mutable; load reads start and end from whatever range is held when it is called.
     */
    public QueryDate date = QueryDate.recentlyMonthDayByToday(36);

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    protected Class<PendingBusinessDataBinder> getDataBinderClass() {
        return PendingBusinessDataBinder.class;
    }

    @Override
    protected Class<PendingBusinessViewDelegate> getViewDelegateClass() {
        return PendingBusinessViewDelegate.class;
    }

    public void load(int page, ApiFunction<List<PendingBusiness>> function) {
        // The current range bounds every page, so a caller paging through results after the range
        // changes gets pages of the new range.
        getDataBinder().load(date.start, date.end, page, function);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filterMenu) {
            // Navigates for a result, so the chosen range comes back through onActivityResult
            // tagged with REQUEST_FILTER_DATE.
            ARouter.getInstance().build(RouterUtil.getUri("/public/filterDate")).navigation(getActivity(), REQUEST_FILTER_DATE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled filter keeps the previous
        // range.
        if (requestCode == REQUEST_FILTER_DATE && resultCode == Activity.RESULT_OK) {
            date = data.getParcelableExtra("queryDate");
        }
    }

    @Override
    protected String getTitle() {
        return "业务审批";
    }
}
