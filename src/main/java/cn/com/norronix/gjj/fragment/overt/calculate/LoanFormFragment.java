/*
 * Loan calculator form page: the base fragment builds its view from LoanFormViewDelegate and its
 * data layer from LoanFormDataBinder through the two class getters. calculate hands the form's
 * inputs to that binder, which reports the result as a String array.
 */
package cn.com.norronix.gjj.fragment.overt.calculate;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.overt.calculate.LoanFormDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.calculate.LoanFormViewDelegate;
import cn.com.norronix.library.BaseFragment;

/**
 * 贷款计算器表单
 */
public class LoanFormFragment extends BaseFragment<LoanFormViewDelegate, LoanFormDataBinder> {
    public LoanFormFragment() {
    }

    @Override
    protected Class<LoanFormDataBinder> getDataBinderClass() {
        return LoanFormDataBinder.class;
    }

    @Override
    protected Class<LoanFormViewDelegate> getViewDelegateClass() {
        return LoanFormViewDelegate.class;
    }

    /**
     * The inputs are passed through as unparsed strings, and the result comes back through
     * function rather than as a return value.
     */
    public void calculate(String loanAmount, String loanTerm, String housingLoanTerm, ApiFunction<String[]> function) {
        getDataBinder().calculate(loanAmount, loanTerm, housingLoanTerm, function);
    }
}
