/*
 * Edits the house section of a loan application held by the enclosing LoanApplyFragment. On attach
 * it finds that fragment as presenter; on view creation it takes presenter.entity, shows the
 * spfShowViews or esfShowViews rows according to entity.situation.isSpf(), and fills the fields
 * from the entity when isCity is set. Picker rows are read back through their view tags, which
 * hold BaseValue codes, and the fwdjTv row is recomputed whenever fwzjTv or fwjzmjTv changes. Save
 * checks the required rows, writes every value back with entity.setHouseInfo and leaves through
 * the presenter.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.LoanApplyFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.gjj.util.GjjTool;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.gjj.util.picker.ViewControl;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.tools.ObjectUtils;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.activity.SimpleActivity;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class HouseInfoFragment extends BaseFragment {

    LoanApply entity;
    LoanApplyFragment presenter;

    @Override
    protected void onAttachContext(Context context) {
        // onCreateView reads presenter.entity, so this fragment is only usable when the activity's
        // fragment is a LoanApplyFragment; otherwise presenter stays null.
        if (SimpleActivity.getFragment(context) instanceof LoanApplyFragment) {
            presenter = (LoanApplyFragment) SimpleActivity.getFragment(context);
        }
    }

    @BindView(R.id.fwxxTv)
    PureRowTextView fwxxTv;

    @BindView(R.id.fwsyqrTv)
    EditText fwsyqrTv;

    @BindView(R.id.fcrzjhmTv)
    EditText fcrzjhmTv;

    @BindView(R.id.cqrtjkrgxTv)
    PureRowTextView cqrtjkrgxTv;

    @BindView(R.id.gyrTv)
    EditText gyrTv;

    @BindView(R.id.gyrzjhmTv)
    EditText gyrzjhmTv;

    @BindView(R.id.gyrtjkrgxTv)
    PureRowTextView gyrtjkrgxTv;

    @BindView(R.id.cqrlxfsTv)
    EditText cqrlxfsTv;

    @BindView(R.id.gyrlxfsTv)
    EditText gyrlxfsTv;

    @BindView(R.id.fwtsTv)
    EditText fwtsTv;

    @BindView(R.id.bdcqzhTv)
    EditText bdcqzhTv;

    @BindView(R.id.gmhtbhTv)
    EditText gmhtbhTv;

    @BindView(R.id.fwdzTv)
    EditText fwdzTv;

    @BindView(R.id.gfrqTv)
    PureRowTextView gfrqTv;

    @BindView(R.id.fwzjTv)
    EditText fwzjTv;

    @BindView(R.id.fwjzmjTv)
    EditText fwjzmjTv;

    @BindView(R.id.fwtnmjTv)
    EditText fwtnmjTv;

    @BindView(R.id.fwdjTv)
    PureRowTextView fwdjTv;

    @BindView(R.id.gfsfkTv)
    EditText gfsfkTv;

    @BindView(R.id.sfdwmcTv)
    EditText sfdwmcTv;

    @BindView(R.id.sfhtdjbahTv)
    EditText sfhtdjbahTv;

    @BindView(R.id.fphmTv)
    EditText fphmTv;

    @BindView(R.id.fpdmTv)
    EditText fpdmTv;

    @BindView(R.id.xslxTv)
    PureRowTextView xslxTv;

    @BindView(R.id.fwjgrqTv)
    PureRowTextView fwjgrqTv;

    @BindView(R.id.flTv)
    EditText flTv;

    /**
     * Made visible in onCreateView only when entity.situation.isSpf() is true; xslxTv is itself
     * one of these rows.
     */
    @BindViews({R.id.sfhtdjbahLayout, R.id.fphmLayout, R.id.fpdmLayout, R.id.xslxTv})
    View[] spfShowViews;

    /**
     * Made visible only when isSpf() is false; fwjgrqTv is itself one of these rows.
     */
    @BindViews({R.id.fwjgrqTv, R.id.flLayout})
    View[] esfShowViews;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_loan_apply_house_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The same object as the presenter's entity, not a copy, so setHouseInfo on save updates
        // the presenter's application directly.
        entity = presenter.entity;

        // Only the matching group is set to VISIBLE; the other group keeps whatever visibility the
        // layout gives it.
        ButterKnife.apply(entity.situation.isSpf() ? spfShowViews : esfShowViews, (v, index) -> v.setVisibility(View.VISIBLE));

        // isCity acts as the marker for saved house info: when it is empty no field is filled,
        // even those that hold values.
        if (!TextUtils.isEmpty(entity.isCity)) {
            // Each picker row gets its display text from BaseValue.get for its holder and the code
            // as its tag, which onSaveClick reads back.
            BaseValue fwxxV = BaseValue.get(BaseValue.LoanHolder.FWXX, entity.isCity);
            fwxxTv.setText(fwxxV.getPickerViewText());
            fwxxTv.setTag(fwxxV.code);

            fwsyqrTv.setText(entity.possessorName);
            fcrzjhmTv.setText(entity.possessorCardNo);

            // Relationship rows are filled only when their code is non-empty, so their tag
            // otherwise stays null.
            if (!TextUtils.isEmpty(entity.cqrgxDTO)) {
                BaseValue cqrgxV = BaseValue.get(BaseValue.LoanHolder.GX, entity.cqrgxDTO);
                cqrtjkrgxTv.setText(cqrgxV.getPickerViewText());
                cqrtjkrgxTv.setTag(cqrgxV.code);
            }

            gyrTv.setText(entity.partownerName);
            gyrzjhmTv.setText(entity.partownerCardNo);

            if (!TextUtils.isEmpty(entity.gyrgxDTO)) {
                BaseValue gyrgxV = BaseValue.get(BaseValue.LoanHolder.GX, entity.gyrgxDTO);
                gyrtjkrgxTv.setText(gyrgxV.getPickerViewText());
                gyrtjkrgxTv.setTag(gyrgxV.code);
            }

            cqrlxfsTv.setText(entity.possessorPhone);
            gyrlxfsTv.setText(entity.partownerPhone);
            fwtsTv.setText(entity.houseNum);
            bdcqzhTv.setText(entity.bdcdyh);
            gmhtbhTv.setText(entity.fetchHouseContractNo);
            fwdzTv.setText(entity.houseAddress);
            fwzjTv.setText(entity.totalprice);
            fwjzmjTv.setText(entity.area);
            fwtnmjTv.setText(entity.fwtnmj);
            // Date rows get text only here, with no Date tag, so onRqClick does not preset the
            // picker from this text.
            gfrqTv.setText(entity.pDate);
            gfsfkTv.setText(entity.alreadyPaySum);
            sfdwmcTv.setText(entity.buildDevelopers);
            sfhtdjbahTv.setText(entity.htdjbah);
            fphmTv.setText(entity.billNo);
            fpdmTv.setText(entity.invoiceCode);

            if (!TextUtils.isEmpty(entity.housesalesDTO)) {
                BaseValue xslxV = BaseValue.get(BaseValue.LoanHolder.XSLX, entity.housesalesDTO);
                xslxTv.setText(xslxV.getPickerViewText());
                xslxTv.setTag(xslxV.code);
            }

            fwjgrqTv.setText(entity.houseCreateYear);
            flTv.setText(entity.buildYear);
        }
        return view;
    }

    OptionsPickerView fwxxOpv;

    @OnClick(R.id.fwxxTv)
    void onFwxxClick(TextView v) {
        // Each picker is built once, on the first click, bound to the clicked view, then reused on
        // later clicks.
        if (fwxxOpv == null) {
            fwxxOpv = PickerUtils.buildPicker(v, BaseValue.LoanHolder.FWXX);
        }

        fwxxOpv.show();
    }

    OptionsPickerView cqrtjkrgxOpv;

    @OnClick(R.id.cqrtjkrgxTv)
    void onCqrtjkrgxClick(TextView v) {
        if (cqrtjkrgxOpv == null) {
            // The GX list serves two rows, but each row keeps its own picker because each picker
            // is bound to its own view.
            cqrtjkrgxOpv = PickerUtils.buildPicker(v, BaseValue.LoanHolder.GX);
        }

        cqrtjkrgxOpv.show();
    }

    OptionsPickerView gyrtjkrgxOpv;

    @OnClick(R.id.gyrtjkrgxTv)
    void onGyrtjkrgxClick(TextView v) {
        if (gyrtjkrgxOpv == null) {
            gyrtjkrgxOpv = PickerUtils.buildPicker(v, BaseValue.LoanHolder.GX);
        }

        gyrtjkrgxOpv.show();
    }

    @OnTextChanged({R.id.fwzjTv, R.id.fwjzmjTv})
    void onFwdjChanged(CharSequence sequence) {
        // Fires for edits in either fwzjTv or fwjzmjTv; the sequence is only the changed text, so
        // both fields are read again.
        if (!ObjectUtils.isEmpty(sequence)) {
            String fwzj = fwzjTv.getText().toString();
            String fwjzmj = fwjzmjTv.getText().toString();

            // fwdjTv keeps its old text until both inputs are non-empty.
            if (TextUtils.isEmpty(fwzj) || TextUtils.isEmpty(fwjzmj)) {
                return;
            }
            // Total divided by area: if getNumber yields 1200000 and 100, the result is 12000.0,
            // which moneyStr formats for display. The * 1.0 makes the division floating-point even
            // when getNumber returns an integer type.
            double area = ValidateUtils.getNumber(fwzj, 1) * 1.0 / ValidateUtils.getNumber(fwjzmj, 1);
            fwdjTv.setText(ObjectUtils.moneyStr(String.valueOf(area)));
        }
    }

    /**
     * Shared by gfrqTv and fwjgrqTv; dateVc is repointed at the clicked view on every click.
     */
    TimePickerView datePv;
    ViewControl dateVc;

    @OnClick({R.id.fwjgrqTv, R.id.gfrqTv})
    void onRqClick(TextView v) {
        // One picker serves both date views. It is built on the first click, with its start 30
        // years before now, and each click points it at the view clicked.
        if (datePv == null) {
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.YEAR, -30);
            // The range ends 10 years after now.
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 10);
            dateVc = new ViewControl(v);
            datePv = PickerUtils.buildTimeView(dateVc, "yyyy-MM-dd", instance, end);
        } else if (v.getTag() != null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime((Date) v.getTag());
            datePv.setDate(instance);
        }
        // Runs on every click, so a picker first built for one date row serves whichever row was
        // clicked this time.
        dateVc.setView(v);

        datePv.show();
    }

    OptionsPickerView xslxOpv;

    @OnClick(R.id.xslxTv)
    void onXslxClick(TextView v) {
        if (xslxOpv == null) {
            xslxOpv = PickerUtils.buildPicker(v, BaseValue.LoanHolder.XSLX);
        }

        xslxOpv.show();
    }

    @OnClick(R.id.saveBtn)
    void onSaveClick() {
        // Picker rows are read from their tags, which stay null if nothing was picked or loaded;
        // text rows are read from their current text.
        String fwxx = (String) fwxxTv.getTag();
        String fwsyqr = fwsyqrTv.getText().toString();
        String fcrzjhm = fcrzjhmTv.getText().toString();
        String cqrtjkrgx = (String) cqrtjkrgxTv.getTag();
        String gyr = gyrTv.getText().toString();
        String gyrzjhm = gyrzjhmTv.getText().toString();
        String gyrtjkrgx = (String) gyrtjkrgxTv.getTag();
        String cqrlxfs = cqrlxfsTv.getText().toString();
        String gyrlxfs = gyrlxfsTv.getText().toString();
        String fwts = fwtsTv.getText().toString();
        String bdcqzh = bdcqzhTv.getText().toString();
        String gmhtbh = gmhtbhTv.getText().toString();
        String fwdz = fwdzTv.getText().toString();
        String fwzj = fwzjTv.getText().toString();
        String fwjzmj = fwjzmjTv.getText().toString();
        String fwtnmj = fwtnmjTv.getText().toString();
        String fwdj = fwdjTv.getText().toString();
        String gfrq = gfrqTv.getText().toString();
        String gfsfk = gfsfkTv.getText().toString();
        String sfdwmc = sfdwmcTv.getText().toString();
        String sfhtdjbah = sfhtdjbahTv.getText().toString();
        String fphm = fphmTv.getText().toString();
        String fpdm = fpdmTv.getText().toString();
        String xslx = (String) xslxTv.getTag();
        String fwjgrq = fwjgrqTv.getText().toString();
        String fl = flTv.getText().toString();

        // Only these ten rows are checked; a true result stops the save with nothing written, and
        // all other values may be saved empty or null.
        if (GjjTool.showNullTextViews(this,
                fwxxTv,
                fwtsTv,
                fwdzTv,
                fwzjTv,
                fwjzmjTv,
                fwtnmjTv,
                fwdjTv,
                gfrqTv,
                gfsfkTv,
                sfdwmcTv)) {
            return;
        }

        // Argument order differs from the read order above (gfrq comes before fwzj, and fwts after
        // gfsfk), so it must follow setHouseInfo's parameter order.
        entity.setHouseInfo(
                fwxx,
                fwsyqr,
                fcrzjhm,
                cqrtjkrgx,
                gyr,
                gyrzjhm,
                gyrtjkrgx,
                cqrlxfs,
                gyrlxfs,
                bdcqzh,
                gmhtbh,
                fwdz,
                gfrq,
                fwzj,
                fwjzmj,
                fwtnmj,
                fwdj,
                gfsfk,
                fwts,
                sfdwmc,
                fwjgrq,
                fl,
                sfhtdjbah,
                fphm,
                fpdm,
                xslx);

        // Once the entity is updated, this page is left through the presenter's back handling.
        presenter.onBackPressed();
    }

    /**
     * Both classes are null because this fragment works directly on its bound views and the
     * presenter's entity.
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
