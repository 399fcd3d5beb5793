/*
 * Builds and runs the loan-input step of a loan application. It reads from, and writes back into,
 * the LoanApply entity owned by the host LoanApplyFragment, which is called presenter here. Each
 * picker-backed row shows a label as its text and stores a code in its view tag, and onSaveClick
 * reads those tags. Text-change handlers work out dependent fields: the amount in Chinese monetary
 * words, the rate from the term, the end date from the start date plus the term, and the monthly
 * repayment, which is requested asynchronously through the presenter. Save validates the rows,
 * copies them into the entity and goes back.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.LoanApplyFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.gjj.util.GjjTool;
import cn.com.norronix.gjj.util.NumberToCN;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.tools.ObjectUtils;
import cn.com.norronix.library.tools.TimeUtils;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.activity.SimpleActivity;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class LoanInputFragment extends BaseFragment {

    @BindView(R.id.dklxTv)
    PureRowTextView dklxTv;
    @BindView(R.id.gfzlTv)
    PureRowTextView gfzlTv;
    @BindView(R.id.dxdkjeTv)
    PureRowTextView dxdkjeTv;
    @BindView(R.id.jkqsksrqTv)
    PureRowTextView jkqsksrqTv;
    @BindView(R.id.jkqsjsrqTv)
    PureRowTextView jkqsjsrqTv;
    @BindView(R.id.dkzfgTv)
    PureRowTextView dkzfgTv;
    @BindView(R.id.hkfsTv)
    PureRowTextView hkfsTv;
    @BindView(R.id.styhTv)
    PureRowTextView styhTv;
    @BindView(R.id.dkjeTv)
    EditText dkjeTv;
    @BindView(R.id.sqdkqsTv)
    EditText sqdkqsTv;
    @BindView(R.id.nllTv)
    PureRowTextView nllTv;
    @BindView(R.id.yhkeTv)
    PureRowTextView yhkeTv;
    /**
     * Set only when the host fragment found through SimpleActivity is a LoanApplyFragment.
     * onCreateView dereferences it, so it must be set before the view is created.
     */
    LoanApplyFragment presenter;
    LoanApply entity;

    /**
     * Each picker is created on the first click of its row and reused on later clicks.
     */
    TimePickerView jkqsksrqPv;
    OptionsPickerView dkzfgOpv;
    OptionsPickerView hkfsOpv;
    OptionsPickerView styhOpv;

    OptionsPickerView dklxOpv;

    /**
     * Built on the first failed repayment calculation. Only its message is replaced on later
     * shows.
     */
    AlertDialog yhkeDialog;

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }

    @Override
    protected Class getDataBinderClass() {
        return null;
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
        View view = inflater.inflate(R.layout.frag_loan_apply_loan_input, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The entity is shared with the presenter. This fragment changes it only in onSaveClick.
        entity = presenter.entity;

        // 默认购房种类和还款方式
        boolean isSpf = entity.situation.isSpf();
        gfzlTv.setText(isSpf ? "商品房" : "二手房");
        // The tag holds the purchase-type code that onSaveClick submits: "01" when the situation
        // is a new commercial home, otherwise "16".
        gfzlTv.setTag(isSpf ? "01" : "16");

        hkfsTv.setText("等额本息");
        // onYhkeChanged reads this tag as the repayment-method code. Repayment stops being
        // calculated if the tag is empty.
        hkfsTv.setTag("01");

        // A non-empty loanType means this step was saved before, so all fields are restored.
        // Because binding already happened, each setText below also fires the bound text-change
        // handlers.
        if (!TextUtils.isEmpty(entity.loanType)) {
            BaseValue data = BaseValue.get(BaseValue.LoanHolder.LOAN_TYPE, entity.loanType);
            dklxTv.setText(data.getPickerViewText());
            dklxTv.setTag(data.code);
            dkjeTv.setText(entity.applyAmount);
            dxdkjeTv.setText(entity.bigDkAmount);
            sqdkqsTv.setText(entity.applyTerm);
            // The Date tag is set before the text on the next line. The text change fires
            // onQsjsrqChanged, which casts this tag to a Date.
            jkqsksrqTv.setTag(new Date(TimeUtils.string2Millis(entity.beginDate, "yyyy-MM-dd")));
            jkqsksrqTv.setText(entity.beginDate);
            // This is set after applyTerm, so the saved rate replaces the one onDkqsChanged
            // derived from the term.
            nllTv.setText(entity.interestRate);
            yhkeTv.setText(entity.monthReturn);

            data = BaseValue.get(BaseValue.LoanHolder.DK_ZFG, entity.loanPayType);
            dkzfgTv.setText(data.getPickerViewText());
            dkzfgTv.setTag(data.code);

            data = BaseValue.get(BaseValue.LoanHolder.BANK, entity.loanMode);
            styhTv.setText(data.getPickerViewText());
            styhTv.setTag(data.code);
        }

        return view;
    }

    @OnClick(R.id.jkqsksrqTv)
    void onJkqsksrqClick(TextView textView) {
        // On first open the picker defaults to tomorrow, for example the 11th when today is the
        // 10th.
        if (jkqsksrqPv == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            jkqsksrqPv = PickerUtils.buildTimeView(textView, "yyyy-MM-dd", calendar);

        } else {
            // On later opens the picker is moved to the Date held in the tag, if there is one.
            if (textView.getTag() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime((Date) textView.getTag());
                jkqsksrqPv.setDate(calendar);
            }
        }
        jkqsksrqPv.show();
    }

    @OnTextChanged(value = {R.id.sqdkqsTv, R.id.jkqsksrqTv})
    void onQsjsrqChanged(CharSequence chars) {
        // chars is the text of whichever bound view changed, and it is used only as an emptiness
        // gate. Both values are reread below.
        if (ObjectUtils.isEmpty(chars))
            return;
        String open = jkqsksrqTv.getText().toString();
        String qs = sqdkqsTv.getText().toString();
        if (!TextUtils.isEmpty(open) && !TextUtils.isEmpty(qs)) {
            Calendar calendar = Calendar.getInstance();
            // This relies on jkqsksrqTv carrying a Date tag whenever its text is non-empty.
            calendar.setTime((Date) jkqsksrqTv.getTag());
            // The end date is the start date plus the term in months, with 0 as the parse
            // fallback. For example, 360 months adds 30 years, and a start on the 31st plus 1
            // month lands on a 30-day month's last day.
            calendar.add(Calendar.MONTH, ValidateUtils.getNumber(qs, 0));
            jkqsjsrqTv.setText(TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd"));
        }
    }

    @OnClick(R.id.dkzfgTv)
    void onDkzfgClick(TextView label) {
        if (dkzfgOpv == null) {
            dkzfgOpv = PickerUtils.buildPicker(label, BaseValue.LoanHolder.DK_ZFG);
        }
        dkzfgOpv.show();
    }

    @OnClick(R.id.dklxTv)
    void onDklxClick(TextView label) {
        if (dklxOpv == null) {
            dklxOpv = PickerUtils.buildPicker(label, BaseValue.LoanHolder.LOAN_TYPE);
        }
        dklxOpv.show();
    }

    @OnClick(R.id.styhTv)
    void onStyhClick(final TextView label) {
        if (styhOpv == null) {
            styhOpv = PickerUtils.buildPicker(label, BaseValue.LoanHolder.BANK);
        }
        styhOpv.show();
    }

    @OnTextChanged(R.id.dkjeTv)
    void onDkjeChanged(CharSequence chars) {
        // Clearing the amount blanks the words field and shows "-" as its hint.
        if (ObjectUtils.isEmpty(chars)) {
            dxdkjeTv.setText("");
            dxdkjeTv.setHint("-");
            return;
        }

        // The digits are parsed with 0 as the fallback and rendered in Chinese monetary words.
        dxdkjeTv.setText(NumberToCN.number2CNMontrayUnit(ValidateUtils.getNumber(chars.toString(), 0)));
    }

    @OnTextChanged(R.id.sqdkqsTv)
    void onDkqsChanged(CharSequence chars) {
        if (ObjectUtils.isEmpty(chars)) {
            nllTv.setText("");
            nllTv.setHint("-");
            return;
        }

        int qs = ValidateUtils.getNumber(chars.toString(), 0);
        // The rate depends only on the term. For example, 36 months gives 2.75 while 60 or 240
        // months give 3.25.
        nllTv.setText(qs < 60 ? "2.75" : "3.25");
    }

    /**
     * This fires when any listed view's text changes. The inputs are always reread from the views,
     * so the argument only guards against empty text.
     */
    @OnTextChanged(value = {R.id.dkjeTv, R.id.sqdkqsTv, R.id.nllTv, 2131296567})
    void onYhkeChanged(CharSequence chars) {
        if (ObjectUtils.isEmpty(chars)) return;
        String dkje = dkjeTv.getText().toString();
        String qs = sqdkqsTv.getText().toString();
        String nll = nllTv.getText().toString();
        String hkfs = (String) hkfsTv.getTag();
        if (TextUtils.isEmpty(dkje) || TextUtils.isEmpty(qs) || TextUtils.isEmpty(nll) || TextUtils.isEmpty(hkfs))
            return;

        // The result arrives through a callback. On success the text shows the body and the tag is
        // cleared. On failure the text is blanked and the tag keeps the error message for
        // onSaveClick to show.
        presenter.calculateYhke(dkje, qs, nll, hkfs, rsp -> {
            if (rsp.isSuccess()) {
                yhkeTv.setText(rsp.body);
                yhkeTv.setTag(null);
            } else {
                yhkeTv.setHint("-");
                yhkeTv.setText("");
                yhkeTv.setTag(rsp.msg);
            }
        });
    }

    @OnClick(R.id.submitBtn)
    void onSaveClick() {
        String dklxCode = (String) dklxTv.getTag();
        String gfzlCode = (String) gfzlTv.getTag();
        String dkjeCode = dkjeTv.getText().toString();
        String dxdkjeCode = dxdkjeTv.getText().toString();
        String sqdkqsCode = sqdkqsTv.getText().toString();
        String jkksrqCode = jkqsksrqTv.getText().toString();
        String jksjrqCode = jkqsjsrqTv.getText().toString();
        String nllCode = nllTv.getText().toString();
        String yhkeCode = yhkeTv.getText().toString();
        String dkzfgCode = (String) dkzfgTv.getTag();
        String hkfsCode = (String) hkfsTv.getTag();
        String styhCode = (String) styhTv.getTag();

        // An empty repayment with a message in the tag means the last calculation failed. Save is
        // blocked and the message is shown instead.
        if (TextUtils.isEmpty(yhkeCode) && !ObjectUtils.isEmpty(yhkeTv.getTag())) {
            String tag = (String) yhkeTv.getTag();
            if (yhkeDialog == null)
                yhkeDialog = new AlertDialog.Builder(getBaseActivity())
                        .setTitle(R.string.txt_dialog_tips)
                        .setPositiveButton(R.string.try_again, (d, w) -> {
                            d.dismiss();
                            // Any non-empty text passes the emptiness guard. onYhkeChanged then
                            // reruns the calculation from the current view values.
                            onYhkeChanged("随便写");
                        })
                        .create();
            yhkeDialog.setMessage(tag);
            yhkeDialog.show();
            return;
        }

        // 检查空值
        if (GjjTool.showNullTextViews(this, dklxTv, gfzlTv, dkjeTv, sqdkqsTv, jkqsksrqTv, dkzfgTv, hkfsTv, styhTv))
            return;

        // Codes come from the tags and amounts and dates come from the text. Writing them into the
        // shared entity before leaving lets the presenter see them.
        entity.setLoanInput(dklxCode, gfzlCode, dkjeCode, dxdkjeCode, null, sqdkqsCode, jkksrqCode, jksjrqCode, nllCode, yhkeCode, dkzfgCode, hkfsCode, styhCode);

        // Goes back from this step through the presenter.
        presenter.onBackPressed();
    }
}
