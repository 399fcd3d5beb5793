/*
 * Shows extraction details through ExtractDetailViewDelegate with the plain AbstractDataBinder. It
 * keeps a reference to the hosting ApproveBusinessFragment, which is captured when the context
 * attaches.
 */
package cn.com.norronix.gjj.fragment.service.business;

import android.content.Context;

import cn.com.norronix.gjj.fragment.service.ApproveBusinessFragment;
import cn.com.norronix.gjj.presenter.view.service.business.ExtractDetailViewDelegate;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.tools.activity.SimpleActivity;

public class ExtractDetailFragment extends BaseFragment<ExtractDetailViewDelegate, AbstractDataBinder> {
    ApproveBusinessFragment presenter;

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return AbstractDataBinder.class;
    }

    @Override
    protected Class<ExtractDetailViewDelegate> getViewDelegateClass() {
        return ExtractDetailViewDelegate.class;
    }

    @Override
    protected void onAttachContext(Context context) {
        // The reference is taken only when the activity's current fragment is an
        // ApproveBusinessFragment; otherwise presenter stays null.
        if (SimpleActivity.getFragment(context) instanceof ApproveBusinessFragment) {
            presenter = (ApproveBusinessFragment) SimpleActivity.getFragment(context);
        }
    }
}
