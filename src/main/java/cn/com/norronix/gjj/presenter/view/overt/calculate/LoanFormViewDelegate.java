/*
 * Runs a loan form screen for a fragment presenter; its companion binding fills the view fields
 * and routes clicks to the handlers here. The submit handler checks three inputs in order and then
 * calls presenter.calculate. onResult then shows the first returned string, or an error tip if the
 * call failed.
 */
package cn.com.norronix.gjj.presenter.view.overt.calculate;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.overt.calculate.LoanFormFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.KeyboardUtils;
import cn.com.norronix.library.widget.PureRowTextView;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class LoanFormViewDelegate extends AbstractViewDelegate<LoanFormFragment> {
    @BindView(R.id.jcjsEt)
    EditText jcjsEt;
    @BindView(R.id.dkqsEt)
    EditText dkqsEt;
    @BindView(R.id.fwtsCtv)
    TextView fwtsCtv;
    @BindView(R.id.dkjeCtv)
    PureRowTextView dkjeCtv;

    OptionsPickerView fwtsOpv;

    public LoanFormViewDelegate(LoanFormFragment fragment) {
        super(fragment);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_calculate_loan_form;
    }

    @OnClick(R.id.fwtsCtv)
    void onFwtsClick(TextView fwtsCtv) {
        KeyboardUtils.hideSoftInput(getContext());
        // The picker is built on the first click and reused afterwards, so its options are read
        // from HOUSE_NUM only once.
        if (fwtsOpv == null) {
            fwtsOpv = PickerUtils.buildPicker(fwtsCtv, BaseValue.LoanHolder.HOUSE_NUM);
        }
        fwtsOpv.show();
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        String jcjsNum = jcjsEt.getText().toString();
        String dkqsNum = dkqsEt.getText().toString();
        // This value comes from the view's tag, not its text, so a null tag counts as empty below.
        // A tag that is not a String throws ClassCastException here.
        String fwtsNum = (String) fwtsCtv.getTag();
        // Resetting the shown amount before checking means an earlier result is never left on
        // screen next to new inputs.
        dkjeCtv.setText("-");
        // Checking stops at the first empty value, so each click shows at most one tip, and
        // calculate runs only when all three values are non-empty.
        if (TextUtils.isEmpty(jcjsNum))
            showTips(4, "请输入缴存基数");
        else if (TextUtils.isEmpty(dkqsNum))
            showTips(4, "请输入贷款期数");
        else if (TextUtils.isEmpty(fwtsNum))
            showTips(4, "请输入房屋套数");
        else
            presenter.calculate(jcjsNum, dkqsNum, fwtsNum, this::onResult);
    }

    void onResult(EPResponse<String[]> response) {
        if (response.isSuccess()) {
            // Only the first element of the body is shown, and an empty array would throw here.
            dkjeCtv.setText(response.body[0]);
        } else {
            showTips(3, response.msg);
        }
    }
}
