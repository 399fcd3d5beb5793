/*
 * Edits the collateral section of a housing provident fund loan application that is held by the
 * host LoanApplyFragment. When the view is created, it copies any saved values from
 * entity.perLoanApplyMortgageVO into the form. The three date rows open one shared date picker,
 * and the two house rows each open an option picker; a picker row keeps its code in the tag and
 * shows only the label. Submit checks six required views, writes all eighteen values back through
 * entity.setDyw and returns through the host. Clear asks for confirmation, calls entity.delDyw and
 * returns after a tip.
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

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.LoanApplyFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.gjj.model.loan.PerLoanApplyMortgageVO;
import cn.com.norronix.gjj.util.GjjTool;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.gjj.util.picker.ViewControl;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.activity.SimpleActivity;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 住房公积金贷款申请-抵押物
 */
public class PawnFragment extends BaseFragment {
    @BindView(R.id.tdzhTv)
    EditText tdzhTv;
    @BindView(R.id.tdtxqzhTv)
    EditText tdtxqzhTv;
    @BindView(R.id.fwcqzhTv)
    EditText fwcqzhTv;
    @BindView(R.id.txqzhTv)
    EditText txqzhTv;
    @BindView(R.id.ygdjzhmTv)
    EditText ygdjzhmTv;
    @BindView(R.id.dywjeTv)
    EditText dywjeTv;
    @BindView(R.id.dysqrqTv)
    PureRowTextView dysqrqTv;
    @BindView(R.id.hxrqTv)
    PureRowTextView hxrqTv;
    @BindView(R.id.dyhtbhTv)
    EditText dyhtbhTv;
    @BindView(R.id.dyrqTv)
    PureRowTextView dyrqTv;
    @BindView(R.id.dyzmbhTv)
    EditText dyzmbhTv;
    @BindView(R.id.dypgzjTv)
    EditText dypgzjTv;
    @BindView(R.id.bzdyqlrTv)
    EditText bzdyqlrTv;
    @BindView(R.id.dyfwlxTv)
    PureRowTextView dyfwlxTv;
    @BindView(R.id.dywmcTv)
    EditText dywmcTv;
    @BindView(R.id.dyfwlbTv)
    PureRowTextView dyfwlbTv;
    @BindView(R.id.fwjzmjTv)
    EditText fwjzmjTv;
    @BindView(R.id.dywfwzlTv)
    EditText dywfwzlTv;

    /**
     * Built on the first click of any date row and then reused by all three date rows.
     */
    TimePickerView nyrqPv;
    OptionsPickerView fwlbOpv;
    OptionsPickerView fwlxOpv;

    LoanApplyFragment presenter;
    LoanApply entity;

    /**
     * The ViewControl shared by nyrqPv; onNyrqClick points it at the clicked row so the chosen
     * date lands in that row.
     */
    ViewControl nyrqVc;

    /**
     * Built on the first clear click and reused after that.
     */
    AlertDialog delDialog;

    @Override
    protected void onAttachContext(Context context) {
        // presenter stays null when the host's fragment is not a LoanApplyFragment. onCreateView
        // and the click handlers use it without a check, so this cast must succeed first.
        if (SimpleActivity.getFragment(context) instanceof LoanApplyFragment) {
            presenter = (LoanApplyFragment) SimpleActivity.getFragment(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_loan_apply_pawn, container, false);
        unbinder = ButterKnife.bind(this, view);

        // entity refers to the host's object, so setDyw and delDyw below change the application
        // that the host holds.
        entity = presenter.entity;

        PerLoanApplyMortgageVO model = entity.perLoanApplyMortgageVO;

        // The form is refilled only when model.areaCardNo is non-empty. Otherwise every field
        // keeps its layout default, even if other fields of model hold values.
        if (!TextUtils.isEmpty(model.areaCardNo)) {
            tdzhTv.setText(model.areaCardNo);
            tdtxqzhTv.setText(model.oareaCardNo);
            fwcqzhTv.setText(model.housePossessorCardNo);
            txqzhTv.setText(model.otherCertificateNo);
            ygdjzhmTv.setText(model.trailerrNumber);
            dywjeTv.setText(model.mortgageSum);
            dysqrqTv.setText(model.applyDate);
            hxrqTv.setText(model.cancelDate);
            dyhtbhTv.setText(model.mortgageContractNo);
            dyrqTv.setText(model.mortgageDate);
            dyzmbhTv.setText(model.mortgageProveNo);
            dypgzjTv.setText(model.evaluateTotalPrice);
            bzdyqlrTv.setText(model.obligee);
            // A picker row shows the label from BaseValue and keeps the code in its tag, which
            // onSubmitClick reads. If no BaseValue matches houseTypeId, the row stays blank and
            // its tag stays null.
            BaseValue dyFwlb = BaseValue.get(BaseValue.LoanHolder.FWLB, model.houseTypeId);
            if (dyFwlb != null) {
                dyfwlbTv.setText(dyFwlb.getPickerViewText());
                dyfwlbTv.setTag(dyFwlb.code);
            }
            dywmcTv.setText(model.mortgageName);
            BaseValue dyFwlx = BaseValue.get(BaseValue.LoanHolder.FWLX, model.HouseMode);
            if (dyFwlx != null) {
                dyfwlxTv.setText(dyFwlx.getPickerViewText());
                dyfwlxTv.setTag(dyFwlx.code);
            }
            fwjzmjTv.setText(model.area);
            dywfwzlTv.setText(model.mortgageAddress);
        }

        return view;
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }

    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    @OnClick({R.id.dysqrqTv, R.id.hxrqTv, R.id.dyrqTv})
    void onNyrqClick(TextView tv) {
        // On the first click, the picker is built around a ViewControl that wraps the clicked row,
        // using the "yyyy-MM-dd" format. The row's tag is not read on this path.
        if (nyrqPv == null) {
            Calendar now = Calendar.getInstance();
            now.add(Calendar.YEAR, -30);
            nyrqVc = new ViewControl(tv);
            nyrqPv = PickerUtils.buildTimeView(nyrqVc, "yyyy-MM-dd");
        } else {
            // Later clicks preset the picker from the row's tag, which must be a Date when it is
            // non-null or the cast throws ClassCastException. The refill in onCreateView sets text
            // only, not this tag.
            if (tv.getTag() != null) {
                Calendar calendar = Calendar.getInstance();
                Date date = (Date) tv.getTag();
                calendar.setTime(date);
                nyrqPv.setDate(calendar);
            }
        }
        // The picker and its ViewControl are shared by three rows, so they must be retargeted
        // here. Otherwise a date chosen after clicking hxrqTv would go to the row that was clicked
        // first.
        nyrqVc.setView(tv);
        nyrqPv.show();
    }

    @OnClick(R.id.dyfwlbTv)
    void onLbClick(TextView lbTv) {
        // Built once and bound to the view passed on that first call. Only dyfwlbTv routes here,
        // so the binding stays correct.
        if (fwlbOpv == null)
            fwlbOpv = PickerUtils.buildPicker(lbTv, BaseValue.LoanHolder.FWLB);
        fwlbOpv.show();
    }

    @OnClick(R.id.dyfwlxTv)
    void onLxClick(TextView lxTv) {
        if (fwlxOpv == null)
            fwlxOpv = PickerUtils.buildPicker(lxTv, BaseValue.LoanHolder.FWLX);
        fwlxOpv.show();
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        String tdzh = tdzhTv.getText().toString();
        String tdtxqzh = tdtxqzhTv.getText().toString();
        String fwcqzh = fwcqzhTv.getText().toString();
        String txqzh = txqzhTv.getText().toString();
        String ygdjzhm = ygdjzhmTv.getText().toString();
        String dywje = dywjeTv.getText().toString();
        String dysqrq = dysqrqTv.getText().toString();
        String hxrq = hxrqTv.getText().toString();
        String dyhtbh = dyhtbhTv.getText().toString();
        String dyrq = dyrqTv.getText().toString();
        String dyzmbh = dyzmbhTv.getText().toString();
        String dypgzj = dypgzjTv.getText().toString();
        String bzdyqlr = bzdyqlrTv.getText().toString();
        // The picker rows are read from their tags as String codes, not from the shown labels. A
        // row with no tag yields null.
        String dyfwlb = (String) dyfwlbTv.getTag();
        String dywmc = dywmcTv.getText().toString();
        String dyfwlx = (String) dyfwlxTv.getTag();
        String fwjzmj = fwjzmjTv.getText().toString();
        String dywfwzl = dywfwzlTv.getText().toString();

        // Only these six views are checked, so the other twelve values may be empty strings. When
        // showNullTextViews returns true, nothing is saved and the screen stays open.
        if (GjjTool.showNullTextViews(this, tdzhTv, tdtxqzhTv, fwcqzhTv, txqzhTv, dyfwlbTv, dyfwlxTv))
            return;

        // The order must match setDyw's parameters. All of them are Strings, so a swap still
        // compiles but stores values in the wrong fields.
        entity.setDyw(tdzh, tdtxqzh, fwcqzh, txqzh, ygdjzhm, dywje, dysqrq, hxrq,
                dyhtbh, dyrq, dyzmbh, dypgzj, bzdyqlr, dyfwlb, dywmc, dyfwlx, fwjzmj, dywfwzl);

        // Leaves the screen through the host only after the values have been stored on entity.
        presenter.onBackPressed();
    }

    @OnClick(R.id.clearBtn)
    void onClearClick() {
        if (delDialog == null) {
            delDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.txt_dialog_tips)
                    .setMessage("您确定要删除该抵押物信息吗？")
                    .setPositiveButton(R.string.sure, (dialog, which) -> {
                        // The dialog is dismissed, then delDyw clears the collateral on the shared
                        // entity. showTips is called with 2 and the message, and its callback
                        // returns through the host.
                        dialog.dismiss();
                        entity.delDyw();
                        showTips(2, "已删除", tip -> presenter.onBackPressed());
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create();
        }
        delDialog.show();
    }
}
