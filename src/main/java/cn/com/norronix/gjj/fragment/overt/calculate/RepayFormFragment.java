/*
 * Repayment-method calculator form: the base fragment is given RepayFormViewDelegate for the view
 * and RepayFormDataBinder for the data. calculate forwards all seven form values to that binder,
 * whose callback delivers an Items list for a multitype list adapter.
 */
package cn.com.norronix.gjj.fragment.overt.calculate;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.overt.calculate.RepayFormDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.calculate.RepayFormViewDelegate;
import cn.com.norronix.library.BaseFragment;

import me.drakeet.multitype.Items;

/**
 * 还款方式计算表单
 */
public class RepayFormFragment extends BaseFragment<RepayFormViewDelegate, RepayFormDataBinder> {
    public RepayFormFragment() {
    }

    @Override
    protected Class<RepayFormDataBinder> getDataBinderClass() {
        return RepayFormDataBinder.class;
    }

    @Override
    protected Class<RepayFormViewDelegate> getViewDelegateClass() {
        return RepayFormViewDelegate.class;
    }

    /**
     * Arguments are forwarded unchanged and in the same order, and the result arrives through
     * function rather than as a return value.
     */
    public void calculate(String loanAmount, String loanTerm, String housingLoanTerm, String pattern, String loanDate, String fullRepayment, String repayExtend, ApiFunction<Items> function) {
        getDataBinder().calculate(loanAmount, loanTerm, housingLoanTerm, pattern, loanDate, fullRepayment, repayExtend, function);
    }

}
