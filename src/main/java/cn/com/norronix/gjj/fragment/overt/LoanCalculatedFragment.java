/*
 * Hosts the repayment calculator, whose view delegate holds child fragments; on each resume the
 * currently selected child is told it is visible again.
 */
package cn.com.norronix.gjj.fragment.overt;

import android.support.v4.app.Fragment;

import cn.com.norronix.gjj.presenter.data.overt.LoanCalculatedDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.LoanCalculatedViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/service/loanCalculated")
public class LoanCalculatedFragment extends ToolbarFragment<LoanCalculatedViewDelegate, LoanCalculatedDataBinder> {
    @Override
    protected Class<LoanCalculatedDataBinder> getDataBinderClass() {
        return LoanCalculatedDataBinder.class;
    }

    @Override
    protected Class<LoanCalculatedViewDelegate> getViewDelegateClass() {
        return LoanCalculatedViewDelegate.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null means no child is selected yet; in that case nothing is marked visible.
        Fragment fragment = getViewDelegate().getCurrentFragment();
        // Setting the hint to true lets the child run its visibility logic after the parent
        // returns to the foreground.
        if(fragment != null)fragment.setUserVisibleHint(true);
    }

    @Override
    protected String getTitle() {
        return "还款计算器";
    }
}
