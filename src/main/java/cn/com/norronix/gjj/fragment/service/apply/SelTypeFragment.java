/*
 * Runs the first step of a loan application: it shows a loading state while the host
 * `LoanApplyFragment` loads loan data, then shows either the content or the error message. Tapping
 * one of the two house-type options records the choice on the host and moves to
 * `ListApplyFragment`. The host is found in `onAttachContext` and must be present before
 * `onCreateView` runs.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.service.LoanApplyFragment;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.tools.activity.SimpleActivity;

public class SelTypeFragment extends BaseFragment {

    /**
     * Set only in `onAttachContext`; both `onCreateView` and the click handler dereference it.
     */
    LoanApplyFragment presenter;

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    public SelTypeFragment() {
    }

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof LoanApplyFragment) {
            presenter = (LoanApplyFragment) SimpleActivity.getFragment(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(cn.com.norronix.dxalgjj.R.layout.frag_loan_apply_sel_type, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Loading is shown before the request so the status view covers the options until the
        // callback decides between content and error.
        multipleStatusView.showLoading();

        // `showContent` runs only on success, so the choice buttons are only offered once the loan
        // data has loaded.
        presenter.loadLoan((response) -> {
            if (response.isSuccess()) {
                multipleStatusView.showContent();
            } else {
                multipleStatusView.showError(response.msg);
            }
        });

        return view;
    }

    @OnClick({cn.com.norronix.dxalgjj.R.id.spfTv, cn.com.norronix.dxalgjj.R.id.esfTv})
    void onSpfClick(View view) {
        // The spfTv id stores "commercial housing" and any other id stores "second-hand housing".
        // Only spfTv and esfTv are bound to this handler.
        presenter.pageType = view.getId() == cn.com.norronix.dxalgjj.R.id.spfTv ? "商品房" : "二手房";//这里存贷款类型

        // `pageType` is set before navigating so the next page can read it from the host.
        presenter.goPage(ListApplyFragment.class);
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }

    @Override
    protected Class getDataBinderClass() {
        return null;
    }
}
