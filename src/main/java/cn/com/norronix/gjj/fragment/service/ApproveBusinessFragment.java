/*
 * Approval page reached at /service/business/approve, built as a stack of child pages in
 * FragmentStackViewDelegate. initData injects the ywlsh argument. load fetches the business with
 * it and, on success, pushes ExtractDetailFragment. The approve menu pushes ExtractApproveFragment
 * and hides itself. The public get, map, loadDetail and submit expose the binder and shared state
 * to other pages, and submit reuses ywlsh.
 */
package cn.com.norronix.gjj.fragment.service;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.service.business.ExtractApproveFragment;
import cn.com.norronix.gjj.fragment.service.business.ExtractDetailFragment;
import cn.com.norronix.gjj.presenter.ILoanHandlePresenter;
import cn.com.norronix.gjj.presenter.data.service.ApproveBusinessDataBinder;
import cn.com.norronix.gjj.presenter.view.service.FragmentStackViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;

/**
 * 审批
 */
@Route(path = "/service/business/approve")
public class ApproveBusinessFragment extends ToolbarFragment<FragmentStackViewDelegate, ApproveBusinessDataBinder> implements ILoanHandlePresenter {
    public ApproveBusinessFragment() {
    }

    @Override
    protected Class<ApproveBusinessDataBinder> getDataBinderClass() {
        return ApproveBusinessDataBinder.class;
    }

    @Override
    protected Class<FragmentStackViewDelegate> getViewDelegateClass() {
        return FragmentStackViewDelegate.class;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_approve, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.approveMenu) {
            // Hiding the action keeps it from being tapped again while the approve page is open;
            // onBackPressed shows it again when a page is popped.
            item.setVisible(false);
            getViewDelegate().putFragment(ExtractApproveFragment.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public ApproveBusinessDataBinder get() {
        return getDataBinder();
    }

    @Override
    protected String getTitle() {
        return "详情";
    }

    @Autowired
    String ywlsh;

    @Override
    public void initData() {
        super.initData();
        // Fills ywlsh from the route arguments; load and submit both send that value, so they
        // depend on this injection.
        ARouter.getInstance().inject(this);
    }

    /**
     * Public map that other pages may read or fill; this class only creates it.
     */
    public Map<String, String> map = new HashMap<>();

    @Override
    public void load(ApiFunction<Void> function) {
        // On success the detail page is pushed. On failure the server message is shown as a tip of
        // kind 3 and no page is pushed.
        getDataBinder().load(ywlsh, response -> {
            if (response.isSuccess()) {
                getViewDelegate().putFragment(ExtractDetailFragment.class);
            } else {
                showTips(3, response.msg);
            }
        });
    }

    public void loadDetail(int type, ApiFunction<Items> function) {
        getDataBinder().loadDetail(type, function);
    }

    public void submit(String approveMoney, String remark, ApiFunction<JsonElement> function) {
        getDataBinder().submit(ywlsh, approveMoney, remark, function);
    }

    @Override
    public void goPage(Class<?> fragment) {
        getViewDelegate().putFragment(fragment);
    }

    @Override
    public void close() {
        // Calls the base back handling directly, skipping the stack pop in this class's
        // onBackPressed, so the whole page leaves.
        super.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // If back() reports a page was popped, the approve action becomes visible again and the
        // press is consumed. Otherwise the default back handling runs.
        if (!getViewDelegate().back()) {
            return super.onBackPressed();
        } else {
            toolbar.getMenu().findItem(R.id.approveMenu).setVisible(true);
            return true;
        }
    }
}
