/*
 * Shows a form for one guarantor (Bzr) record of the loan application held by a LoanApplyFragment,
 * fills it from that record, and writes it back on submit. onAttachContext finds the host
 * fragment. onCreateView takes the host's entity and, when an index argument is present, copies
 * the Bzr at that index into the views. Coded fields show a label as text and keep their code in
 * the view's tag, and picker dialogs built on first click change them. onSubmitClick reads the
 * text and tags back, checks the required views, stores the values through entity.setBzr and
 * returns through the host.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.LoanApplyFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.gjj.model.loan.Bzr;
import cn.com.norronix.gjj.util.GjjTool;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.gjj.util.picker.ViewControl;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.tools.activity.SimpleActivity;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class LoanEnsurePFragment extends BaseFragment {
    /**
     * Host that owns the loan entity; it is set only in onAttachContext, and both onCreateView and
     * onSubmitClick need it to be set.
     */
    LoanApplyFragment presenter;
    /**
     * Position of the edited Bzr as a string from the arguments; stays null when the fragment has
     * no arguments.
     */
    String index;

    OptionsPickerView jcdOpv;
    OptionsPickerView zjlxOpv;
    OptionsPickerView xbOpv;
    /**
     * nyrqPv is built with nyrqVc, and onNyrqClick points nyrqVc at the clicked view before
     * showing the picker, so one time picker serves both date fields.
     */
    ViewControl nyrqVc;
    TimePickerView nyrqPv;
    OptionsPickerView cdgxOpv;
    OptionsPickerView sfbdOpv;
    @BindView(R.id.jkrxmTv)
    TextView jkrxmTv;
    @BindView(R.id.jcdTv)
    TextView jcdTv;
    @BindView(R.id.jkrzjlxTv)
    TextView jkrzjlxTv;
    @BindView(R.id.jkrzjhmTv)
    TextView jkrzjhmTv;
    @BindView(R.id.jkrxbTv)
    TextView jkrxbTv;
    @BindView(R.id.jkrnlTv)
    TextView jkrnlTv;
    @BindView(R.id.hkszdTv)
    TextView hkszdTv;
    @BindView(R.id.txdzTv)
    TextView txdzTv;
    @BindView(R.id.dwmcTv)
    TextView dwmcTv;
    @BindView(R.id.lxdhTv)
    TextView lxdhTv;
    @BindView(R.id.khjcsjTv)
    TextView khjcsjTv;
    @BindView(R.id.zjjcsjTv)
    TextView zjjcsjTv;
    @BindView(R.id.jcjsTv)
    TextView jcjsTv;
    @BindView(R.id.yjceTv)
    TextView yjceTv;
    @BindView(R.id.grjclTv)
    TextView grjclTv;
    @BindView(R.id.zhyeTv)
    TextView zhyeTv;
    @BindView(R.id.zjlxjcTv)
    TextView zjlxjcTv;
    @BindView(R.id.grzhTv)
    TextView grzhTv;
    @BindView(R.id.dwzhTv)
    TextView dwzhTv;
    @BindView(R.id.ysrTv)
    TextView ysrTv;
    @BindView(R.id.xyklxyqqsTv)
    TextView xyklxyqqsTv;
    @BindView(R.id.xykljyqqsTv)
    TextView xykljyqqsTv;
    @BindView(R.id.dklxyqqsTv)
    TextView dklxyqqsTv;
    @BindView(R.id.dkljyqqsTv)
    TextView dkljyqqsTv;
    @BindView(R.id.sydkyeTv)
    TextView sydkyeTv;
    @BindView(R.id.sdyhkeTv)
    TextView sdyhkeTv;
    @BindView(R.id.dwdbjeTv)
    TextView dwdbjeTv;
    @BindView(R.id.cdgxTv)
    TextView cdgxTv;
    @BindView(R.id.sfbdTv)
    TextView sfbdTv;

    /**
     * Same object as presenter.entity, so the setBzr call in onSubmitClick acts on the host's own
     * data.
     */
    LoanApply entity;

    @Override
    protected void onAttachContext(Context context) {
        // The cast runs only after the instanceof check passes; any other host fragment leaves
        // presenter unset.
        if (SimpleActivity.getFragment(context) instanceof LoanApplyFragment) {
            presenter = (LoanApplyFragment) SimpleActivity.getFragment(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_loan_apply_loan_ensure_p, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            index = getArguments().getString("index");
        }

        // Depends on onAttachContext having found a LoanApplyFragment, since the form is filled
        // from and saved to this entity.
        entity = presenter.entity;

        // Prefill happens only when editing: an empty index or an empty bzr list leaves the form
        // blank. The number from ValidateUtils.getNumber(index, 0) goes straight to get, so a
        // value outside the list's range makes get throw.
        if (!TextUtils.isEmpty(index) && !entity.bzr.isEmpty()) {
            Bzr bzr = entity.bzr.get(ValidateUtils.getNumber(index, 0));
            jkrxmTv.setText(bzr.xm);

            // For coded fields the text shows getPickerViewText and the tag keeps the code that
            // onSubmitClick reads back. When BaseValue.get finds no match, neither is set here, so
            // a code that is never picked is saved as null.
            BaseValue jcd = BaseValue.get(BaseValue.LoanHolder.JCD, bzr.jcType);
            if (jcd != null) {
                jcdTv.setText(jcd.getPickerViewText());
                jcdTv.setTag(jcd.code);
            }

            BaseValue zjlx = BaseValue.get(BaseValue.ProfileHolder.CARDTYPE, bzr.zjlx);
            if (zjlx != null) {
                jkrzjlxTv.setText(zjlx.getPickerViewText());
                jkrzjlxTv.setTag(zjlx.code);
            }

            jkrzjhmTv.setText(bzr.zjhm);

            BaseValue xb = BaseValue.get(BaseValue.ProfileHolder.SEX, bzr.xb);
            if (xb != null) {
                jkrxbTv.setText(xb.getPickerViewText());
                jkrxbTv.setTag(xb.code);
            }

            jkrnlTv.setText(bzr.nl);
            hkszdTv.setText(bzr.hkszd);
            txdzTv.setText(bzr.txdz);
            dwmcTv.setText(bzr.dwmc);
            lxdhTv.setText(bzr.lxdh);
            khjcsjTv.setText(bzr.khjcsj);
            zjjcsjTv.setText(bzr.zjjcsj);
            jcjsTv.setText(bzr.jcjs);
            yjceTv.setText(bzr.yjce);
            grjclTv.setText(bzr.yjcl);
            zhyeTv.setText(bzr.zhye);
            zjlxjcTv.setText(bzr.zjlxjc);
            grzhTv.setText(bzr.grzh);
            dwzhTv.setText(bzr.dwzh);
            ysrTv.setText(bzr.ysr);
            xyklxyqqsTv.setText(bzr.xyklxyqqs);
            xykljyqqsTv.setText(bzr.xykljyqqs);
            dklxyqqsTv.setText(bzr.xxddlxyqqs);
            dkljyqqsTv.setText(bzr.dkljyqqs);
            sydkyeTv.setText(bzr.sydkye);
            sdyhkeTv.setText(bzr.sdyhke);
            dwdbjeTv.setText(bzr.guaranteedebts);

            BaseValue cdgx = BaseValue.get(BaseValue.LoanHolder.GX, bzr.cdgx);
            if (cdgx != null) {
                cdgxTv.setText(cdgx.getPickerViewText());
                cdgxTv.setTag(cdgx.code);
            }

            BaseValue sfbd = BaseValue.get(BaseValue.ProfileHolder.YES_OR_NO, bzr.isLocal);
            if (sfbd != null) {
                sfbdTv.setText(sfbd.getPickerViewText());
                sfbdTv.setTag(sfbd.code);
            }
        }
        return view;
    }

    @OnClick(R.id.jcdTv)
    void onJcdClick(TextView textView) {
        // Built once with this view and kept, so later clicks only show the same picker again.
        if (jcdOpv == null) {
            jcdOpv = PickerUtils.buildPicker(textView, BaseValue.LoanHolder.JCD);
        }
        jcdOpv.show();
    }

    @OnClick({R.id.khjcsjTv, R.id.zjjcsjTv})
    void onNyrqClick(TextView textView) {
        // The picker is created on the first click of either date field and formats dates as
        // yyyy-MM-dd.
        if (nyrqPv == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -30);
            nyrqPv = PickerUtils.buildTimeView(nyrqVc = new ViewControl(textView), "yyyy-MM-dd");
        } else {
            // Restore the previously picked date of this field
            if (textView.getTag() != null) {
                // The tag is read as a Date, so these two fields must only ever hold a Date tag. A
                // field that was never picked has no tag and setDate is skipped.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime((Date) textView.getTag());
                nyrqPv.setDate(calendar);
            }
        }
        // Runs on every click, after building or restoring. For example, tapping zjjcsjTv after
        // khjcsjTv sends the next chosen date to zjjcsjTv.
        nyrqVc.setView(textView);
        nyrqPv.show();
    }

    @OnClick(R.id.jkrzjlxTv)
    void onZjlxClick(TextView textView) {
        if (zjlxOpv == null) {
            zjlxOpv = PickerUtils.buildPicker(textView, BaseValue.ProfileHolder.CARDTYPE);
        }
        zjlxOpv.show();
    }

    @OnClick(R.id.jkrxbTv)
    void onSexClick(TextView textView) {
        if (xbOpv == null) {
            xbOpv = PickerUtils.buildPicker(textView, BaseValue.ProfileHolder.SEX);
        }
        xbOpv.show();
    }

    @OnClick(R.id.cdgxTv)
    void onCdgxClick(TextView textView) {
        if (cdgxOpv == null) {
            cdgxOpv = PickerUtils.buildPicker(textView, BaseValue.LoanHolder.GX);
        }
        cdgxOpv.show();
    }

    @OnClick(R.id.sfbdTv)
    void onSfbdClick(TextView textView) {
        if (sfbdOpv == null) {
            sfbdOpv = PickerUtils.buildPicker(textView, BaseValue.ProfileHolder.YES_OR_NO);
        }
        sfbdOpv.show();
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        // Free-text fields are read from their text, and the coded fields jcd, zjlx, xb, cdgx and
        // sfbd are read from their tags; a coded field never set yields null.
        String xm = jkrxmTv.getText().toString();
        String jcd = (String) jcdTv.getTag();
        String zjlx = (String) jkrzjlxTv.getTag();
        String zjhm = jkrzjhmTv.getText().toString();
        String xb = (String) jkrxbTv.getTag();
        String nl = jkrnlTv.getText().toString();
        String hkszd = hkszdTv.getText().toString();
        String txdz = txdzTv.getText().toString();
        String dwmc = dwmcTv.getText().toString();
        String lxdh = lxdhTv.getText().toString();
        String khjcsj = khjcsjTv.getText().toString();
        String zjjcsj = zjjcsjTv.getText().toString();
        String jcjs = jcjsTv.getText().toString();
        String yjce = yjceTv.getText().toString();
        String yjcl = grjclTv.getText().toString();
        String zhye = zhyeTv.getText().toString();
        String zjlxjc = zjlxjcTv.getText().toString();
        String grzh = grzhTv.getText().toString();
        String dwzh = dwzhTv.getText().toString();
        String ysr = ysrTv.getText().toString();
        String xyklxyqqs = xyklxyqqsTv.getText().toString();
        String xykljyqqs = xykljyqqsTv.getText().toString();
        String dklxyqqs = dklxyqqsTv.getText().toString();
        String dkljyqqs = dkljyqqsTv.getText().toString();
        String sydkye = sydkyeTv.getText().toString();
        String sdyhke = sdyhkeTv.getText().toString();
        String dwdbje = dwdbjeTv.getText().toString();
        String cdgx = (String) cdgxTv.getTag();
        String sfbd = (String) sfbdTv.getTag();

        // Only these seven views are checked; when showNullTextViews returns true, nothing is
        // saved and the form stays open.
        if (GjjTool.showNullTextViews(this, jkrxmTv, jcdTv, jkrzjlxTv, jkrzjhmTv, lxdhTv, cdgxTv, sfbdTv)) {
            return;
        }

        // Arguments are passed by position, so their order must match setBzr's parameters. index
        // is passed as read from the arguments, and is null when the form was opened without one.
        entity.setBzr(index, xm, jcd, zjlx, zjhm, xb, nl, hkszd, txdz, dwmc,
                lxdh, khjcsj, zjjcsj, jcjs, yjce, yjcl, zhye, zjlxjc, grzh, dwzh,
                ysr, xyklxyqqs, xykljyqqs, dklxyqqs, dkljyqqs, sydkye, sdyhke, dwdbje, cdgx, sfbd);

        // Leaves the form through the host once the record is stored.
        presenter.onBackPressed();
    }

    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }
}
