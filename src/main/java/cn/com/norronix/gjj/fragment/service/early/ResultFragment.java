/*
 * Shows the result of an early-repayment request by copying four schedule values from the hosting
 * EarlyRepaymentFragment's loan info into four row views. The host is captured in onAttachContext,
 * and onCreateView reads it straight away. If the host is not an EarlyRepaymentFragment, presenter
 * stays null and building the view throws a NullPointerException.
 */
package cn.com.norronix.gjj.fragment.service.early;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.EarlyRepaymentFragment;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.activity.SimpleActivity;

public class ResultFragment extends BaseFragment {
    /**
     * Set only when SimpleActivity.getFragment returns an EarlyRepaymentFragment; otherwise it
     * stays null.
     */
    EarlyRepaymentFragment presenter;
    @BindView(R.id.ywlshRtv)
    PureRowTextView ywlshRtv;
    @BindView(R.id.spztRtv)
    PureRowTextView spztRtv;
    @BindView(R.id.ywrqRtv)
    PureRowTextView ywrqRtv;
    @BindView(R.id.spyyRtv)
    PureRowTextView spyyRtv;

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof EarlyRepaymentFragment) {
            presenter = (EarlyRepaymentFragment) SimpleActivity.getFragment(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_early_repayment_result, container, false);
        // Binding must come before the setText calls, because until then the four row fields are
        // null.
        ButterKnife.bind(this, view);
        // getLoanInfo() is called again for each row; all four values come from its schedule
        // object.
        ywlshRtv.setText(presenter.getLoanInfo().schedule.ywlsh);
        spztRtv.setText(presenter.getLoanInfo().schedule.status);
        ywrqRtv.setText(presenter.getLoanInfo().schedule.ywrq);
        spyyRtv.setText(presenter.getLoanInfo().schedule.spyy);
        return view;
    }

    /**
     * No data binder or view delegate class is supplied to BaseFragment for this screen.
     */
    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }
}
