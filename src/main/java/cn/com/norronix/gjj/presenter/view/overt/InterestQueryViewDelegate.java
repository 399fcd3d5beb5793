/*
 * Gives InterestQueryFragment's delegate the frag_interest_query layout and overrides nothing
 * else, so all view setup comes from AbstractViewDelegate.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.overt.InterestQueryFragment;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;

public class InterestQueryViewDelegate extends AbstractViewDelegate<InterestQueryFragment> {
    public InterestQueryViewDelegate(InterestQueryFragment presenter) {
        super(presenter);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_interest_query;
    }
}
