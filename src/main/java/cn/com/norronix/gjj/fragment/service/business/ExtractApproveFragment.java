/*
 * Shows an approval detail through ApproveDetailViewDelegate with the plain AbstractDataBinder,
 * inside an ApproveBusinessFragment host. The host is captured when the context attaches and is
 * exposed through get() for other code to reach.
 */
package cn.com.norronix.gjj.fragment.service.business;

import android.content.Context;

import cn.com.norronix.gjj.fragment.service.ApproveBusinessFragment;
import cn.com.norronix.gjj.presenter.view.service.business.ApproveDetailViewDelegate;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.tools.activity.SimpleActivity;

public class ExtractApproveFragment extends BaseFragment<ApproveDetailViewDelegate, AbstractDataBinder> {
    ApproveBusinessFragment presenter;

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return AbstractDataBinder.class;
    }

    @Override
    protected Class<ApproveDetailViewDelegate> getViewDelegateClass() {
        return ApproveDetailViewDelegate.class;
    }

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof ApproveBusinessFragment) {
            presenter = (ApproveBusinessFragment) SimpleActivity.getFragment(context);
        }
    }

    /**
     * Returns null when the host is not an ApproveBusinessFragment or before onAttachContext has
     * run.
     */
    public ApproveBusinessFragment get(){
        return presenter;
    }
}
