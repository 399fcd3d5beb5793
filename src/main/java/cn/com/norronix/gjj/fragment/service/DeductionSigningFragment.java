/*
 * Entrusted deduction signing page at /service/deduction/signing, hosting a stack of child pages.
 * initData injects id, dkzt and attach. load fetches the LoanInfo with id and dkzt and merges
 * attach into it. It then pushes DetailFragment when the signing status qyzt is "1" or "2", and
 * SigningFragment otherwise. The fetched entity, the map and the binder from get are public state
 * for other pages, and a failed load ends in a dialog that closes the page.
 */
package cn.com.norronix.gjj.fragment.service;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.service.deduction.DetailFragment;
import cn.com.norronix.gjj.fragment.service.deduction.SigningFragment;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.presenter.ILoanHandlePresenter;
import cn.com.norronix.gjj.presenter.data.service.DeductionSigningDataBinder;
import cn.com.norronix.gjj.presenter.view.service.FragmentStackViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 贷款委托划拨签约
 */
@Route(path = "/service/deduction/signing")
public class DeductionSigningFragment extends ToolbarFragment<FragmentStackViewDelegate, DeductionSigningDataBinder> implements ILoanHandlePresenter {
    public DeductionSigningFragment() {
    }

    @Override
    protected Class<DeductionSigningDataBinder> getDataBinderClass() {
        return DeductionSigningDataBinder.class;
    }

    @Override
    protected Class<FragmentStackViewDelegate> getViewDelegateClass() {
        return FragmentStackViewDelegate.class;
    }

    @Override
    protected String getTitle() {
        return "委托扣划签约";
    }

    public DeductionSigningDataBinder get() {
        return getDataBinder();
    }

    /**
     * Exposes the view's scroll container to other pages.
     */
    public NestedScrollView getScrollView() {
        return getViewDelegate().scrollView;
    }

    @Autowired
    public String id;
    @Autowired
    public String dkzt;
    @Autowired(name = "attach")
    public HashMap<String, String> attach;

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
    }

    public Map<String, String> map = new HashMap<>();

    public LoanInfo entity;

    @Override
    public void load(ApiFunction<Void> function) {
        getDataBinder().load(id, dkzt, response -> {
            if (response.isSuccess()) {
                entity = response.body;
                // copyAttach is given the injected attach map before either child page is pushed.
                entity.copyAttach(attach);
                // Example: qyzt "1" or "2" shows DetailFragment, while null or any other value
                // opens SigningFragment.
                boolean flag = "1".equals(entity.signing.qyzt) || "2".equals(entity.signing.qyzt);
                if (flag) {
                    getViewDelegate().putFragment(DetailFragment.class);
                } else {
                    getViewDelegate().putFragment(SigningFragment.class);
                }
            } else {
                // The dialog's only button dismisses it and closes the whole page, since no loan
                // was loaded to show.
                new AlertDialog.Builder(getContext()).setTitle(R.string.txt_dialog_tips).setMessage(response.msg).setPositiveButton(R.string.i_know, (dialog, which) -> {
                    dialog.dismiss();
                    close();
                }).create().show();
            }
        });
    }

    @Override
    public void goPage(Class<?> fragment) {
        getViewDelegate().putFragment(fragment);
    }

    @Override
    public void close() {
        // Delegates to the base back handling to leave this page; the failure dialog in load uses
        // it.
        super.onBackPressed();
    }
}
