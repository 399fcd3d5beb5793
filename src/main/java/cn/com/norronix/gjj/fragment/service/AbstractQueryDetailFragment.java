/*
 * Base for detail-query pages with a date filter. The filter menu opens the date picker page for a
 * result, and a confirmed QueryDate is stored in QueryDetailViewDelegate before the current page
 * is refreshed. The stored date is served to QueryDetailPageFragment through the
 * OnQueryDetailListener methods.
 */
package cn.com.norronix.gjj.fragment.service;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.QueryDate;
import cn.com.norronix.gjj.presenter.view.service.QueryDetailViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 明细查询基类，可按日期筛选
 */
public abstract class AbstractQueryDetailFragment<T extends AbstractDataBinder> extends ToolbarFragment<QueryDetailViewDelegate, T> implements QueryDetailPageFragment.OnQueryDetailListener {
    public AbstractQueryDetailFragment() {
    }

    @Override
    protected Class<QueryDetailViewDelegate> getViewDelegateClass() {
        return QueryDetailViewDelegate.class;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The filter menu is inflated only when showFilter is true, so subclasses that return
        // false get no menu.
        if (showFilter()) inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filterMenu) {
            ARouter.getInstance().build(RouterUtil.getUri("/public/filterDate")).navigation(getActivity(), REQUEST_FILTER_DATE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Request code that onActivityResult matches to recognise the date picker's reply.
     */
    private static final int REQUEST_FILTER_DATE = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, and a cancelled picker leaves the previous date in place.
        if (requestCode == REQUEST_FILTER_DATE && resultCode == Activity.RESULT_OK) {
            getViewDelegate().date = data.getParcelableExtra("queryDate");
            getViewDelegate().refreshCurrent();
        }
    }

    @Override
    public QueryDate getQueryDate() {
        return getViewDelegate().date;
    }

    @Override
    public boolean showFilter() {
        return true;
    }

    public abstract String[] getTitles();
}
