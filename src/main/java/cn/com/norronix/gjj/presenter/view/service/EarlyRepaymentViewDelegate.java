/*
 * Runs the early repayment screen. It loads a LoanInfo through the fragment, fills the read-only
 * loan rows, and hosts one child fragment at a time in contentLayout through a FragmentStack. If
 * the loan already has a schedule, the result fragment is pushed and the type picker is locked.
 * Otherwise, picking a type from REPAYMENT_EARLY pushes the matching fragment with the type code
 * as an argument. remove undoes the last pick, and onSubmit hands submission to the fragment on
 * top of the stack.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.EarlyRepaymentFragment;
import cn.com.norronix.gjj.fragment.service.early.CurtailFragment;
import cn.com.norronix.gjj.fragment.service.early.ReduceFragment;
import cn.com.norronix.gjj.fragment.service.early.ResultFragment;
import cn.com.norronix.gjj.fragment.service.early.SettleFragment;
import cn.com.norronix.gjj.interf.VerifySubmitPresenter;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.ObjectUtils;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.util.FragmentStack;

import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 提前还款
 */

public class EarlyRepaymentViewDelegate extends AbstractViewDelegate<EarlyRepaymentFragment> {

    @BindView(cn.com.norronix.api.R.id.multipleStatusView) MultipleStatusView multipleStatusView;

    @BindView(R.id.grzhRtv) PureRowTextView grzhRtv;//借款人姓名
    @BindView(R.id.zjhmRtv) PureRowTextView zjhmRtv;
    @BindView(R.id.hthRtv) PureRowTextView hthRtv;
    @BindView(R.id.fkhmRtv) PureRowTextView fkhmRtv;
    @BindView(R.id.fkyhRtv) PureRowTextView fkyhRtv;
    @BindView(R.id.fkzhRtv) PureRowTextView fkzhRtv;
    @BindView(R.id.jkjeRtv) PureRowTextView jkjeRtv;//借款金额
    @BindView(R.id.jkqsRtv) PureRowTextView jkqsRtv;
    @BindView(R.id.syqsRtv) PureRowTextView syqsRtv;//借款剩余期数
    @BindView(R.id.yhbjRtv) PureRowTextView yhbjRtv;
    @BindView(R.id.whbjRtv) PureRowTextView whbjRtv;
    @BindView(R.id.tqhkRtv) PureRowTextView tqhkRtv;//提前还款

    FragmentStack mStackes;
    /**
     * Positions must follow the order of BaseValue.LoanHolder.REPAYMENT_EARLY, because a picked
     * value's index in that list selects the class. For example, the second entry opens
     * ReduceFragment.
     */
    Class[] clzes = {SettleFragment.class, ReduceFragment.class, CurtailFragment.class};

    /**
     * Set only by a successful load that has a body. onTqhkClick reads it, so the row should be
     * tapped only after that load.
     */
    public LoanInfo mLoanInfo;

    public EarlyRepaymentViewDelegate(EarlyRepaymentFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);

        presenter.load(r -> {
            handleResult(r);
        });

        // The stack works on contentLayout through the host activity's support fragment manager,
        // not through a child manager of this fragment.
        mStackes = new FragmentStack<Fragment>(presenter.context().getSupportFragmentManager(), R.id.contentLayout);

        multipleStatusView.showLoading();
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(r -> handleResult(r)));
    }

    OptionsPickerView<BaseValue> tqhkOpv;
    BaseValue currentBv;

    @OnClick(R.id.tqhkRtv)
    void onTqhkClick(PureRowTextView tv) {
        // Once a schedule exists the repayment type is fixed, so taps are ignored.
        if(mLoanInfo.schedule != null) {
            return;
        }
        if (tqhkOpv == null) {
            tqhkOpv = PickerUtils.buildPicker(tv, BaseValue.LoanHolder.REPAYMENT_EARLY, value -> {
                currentBv = value;
                Bundle bundle = new Bundle();
                // The child fragment receives the picked code under the key "type".
                bundle.putString("type", value.code);
                mStackes.push(clzes[BaseValue.LoanHolder.REPAYMENT_EARLY.indexOf(value)], bundle);
            });
        }
        if (tv.getTag() != null) {
            // A saved tag preselects its entry through getRepaymentEarlyIndex.
            tqhkOpv.setSelectOptions(BaseValue.getRepaymentEarlyIndex((String) tv.getTag()));
        }
        tqhkOpv.show();
    }

    void handleResult(EPResponse<LoanInfo> resp) {
        if (resp.isSuccess()) {
            // A successful response without a body shows an error saying there is no loan record,
            // not an empty state.
            if(resp.body == null) {
                multipleStatusView.showError("您暂无贷款记录");
            }else {
                mLoanInfo = resp.body;
                grzhRtv.setText(mLoanInfo.jkrxm);
                zjhmRtv.setText(ObjectUtils.getEncryptStr(mLoanInfo.jkrzjh, 4, 14));
                hthRtv.setText(mLoanInfo.jkhtbh);
                fkhmRtv.setText(mLoanInfo.jkrxm);
                fkyhRtv.setText(mLoanInfo.swtyhmc);
                fkzhRtv.setText(mLoanInfo.hkzh);
                jkjeRtv.setText(mLoanInfo.htdkje + "元");
                jkqsRtv.setText(mLoanInfo.dkqs + "期");
                syqsRtv.setText(mLoanInfo.dksyqs + "期");

                yhbjRtv.setText(mLoanInfo.yhbj + "元");
                whbjRtv.setText(mLoanInfo.dkye + "元");
                tqhkRtv.setCompoundDrawables(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_me_gjj), null);
                multipleStatusView.showContent();
                // With a schedule, the row gets the status name from REPAYMENT_EARLY and is then
                // hidden, and the result fragment is pushed without arguments.
                if(mLoanInfo.schedule != null) {
                    BaseValue v = BaseValue.get(BaseValue.LoanHolder.REPAYMENT_EARLY, mLoanInfo.schedule.status);
                    tqhkRtv.setText(v.name);
                    tqhkRtv.setVisibility(View.GONE);
                    mStackes.push(ResultFragment.class);
                }
            }
        } else if (resp.isNetError()) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError(resp.msg);
        }

    }

    /**
     * Does nothing until a type has been picked. After that it removes that type's fragment from
     * the stack and resets the row's text and tag to empty strings; currentBv itself stays set.
     */
    public void remove() {
        if (currentBv != null) {
            mStackes.remove(clzes[BaseValue.LoanHolder.REPAYMENT_EARLY.indexOf(currentBv)]);
            tqhkRtv.setText("");
            tqhkRtv.setTag("");
        }
    }

    /**
     * The fragment on top of the stack gets onSubmit(false) only if it implements
     * VerifySubmitPresenter; otherwise nothing happens.
     */
    public void onSubmit(boolean data) {
        Fragment fg = mStackes.getCurrent();
        if(fg != null && fg instanceof VerifySubmitPresenter) {
            ((VerifySubmitPresenter) fg).onSubmit(false);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_early_repayment;
    }
}
