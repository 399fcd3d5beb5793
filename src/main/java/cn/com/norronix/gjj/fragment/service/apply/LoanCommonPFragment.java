/*
 * Form for one entry of the shared LoanApply's gtjkr list, picked by the "index" argument. When an
 * index is given, onCreateView fills each field from that Gtjkr. Coded fields show BaseValue
 * picker text and keep the code in the view's tag. Option and date pickers are built lazily on
 * first tap. Submit reads every field, and if the required ones are filled it writes them back
 * through entity.setCdr and leaves through presenter.onBackPressed.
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
import cn.com.norronix.gjj.model.loan.Gtjkr;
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

public class LoanCommonPFragment extends BaseFragment {

    /**
     * Must be set before onCreateView, which reads presenter.entity without a null check.
     */
    LoanApplyFragment presenter;

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof LoanApplyFragment) {
            presenter = ((LoanApplyFragment) SimpleActivity.getFragment(context));
        }
    }

    /**
     * 序号
     */
    String index;

    /**
     * Same object as presenter.entity, so changes made through setCdr are seen by the other pages
     * that share the presenter.
     */
    LoanApply entity;

    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }

    @BindView(R.id.jkrxmTv)
    TextView jkrxmTv;

    /**
     * jcdTv, jkrzjlxTv, jkrxbTv and cdgxTv are read back by their String tag, not their text;
     * every other field is read by its text.
     */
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

    @BindView(R.id.zjlxqjTv)
    TextView zjlxqjTv;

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_loan_apply_loan_common_p, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With no arguments, index stays null, prefilling is skipped, and a null index is passed
        // to setCdr.
        if (getArguments() != null) {
            index = getArguments().getString("index");
        }
        entity = presenter.entity;
        // Prefill needs a non-empty index and a non-empty gtjkr list. The number from the index
        // must also lie inside the list, or get throws.
        if (!TextUtils.isEmpty(index) && !entity.gtjkr.isEmpty()) {
            Gtjkr gtjkr = entity.gtjkr.get(ValidateUtils.getNumber(index, 0));
            jkrxmTv.setText(gtjkr.xm);
            // When the lookup returns null, the field keeps no text and no tag. It then counts as
            // empty in the required check and is submitted as a null code.
            BaseValue jcd = BaseValue.get(BaseValue.LoanHolder.JCD, gtjkr.jcType);
            if (jcd != null) {
                jcdTv.setText(jcd.getPickerViewText());
                jcdTv.setTag(jcd.code);
            }
            BaseValue zjlx = BaseValue.get(BaseValue.ProfileHolder.CARDTYPE, gtjkr.zjlx);
            if (zjlx != null) {
                jkrzjlxTv.setText(zjlx.getPickerViewText());
                jkrzjlxTv.setTag(zjlx.code);
            }
            jkrzjhmTv.setText(gtjkr.zjhm);
            BaseValue xb = BaseValue.get(BaseValue.ProfileHolder.SEX, gtjkr.xb);
            if (xb != null) {
                jkrxbTv.setText(xb.getPickerViewText());
                jkrxbTv.setTag(xb.code);
            }
            jkrnlTv.setText(gtjkr.nl);
            hkszdTv.setText(gtjkr.hkszd);
            txdzTv.setText(gtjkr.txdz);
            dwmcTv.setText(gtjkr.dwmc);
            lxdhTv.setText(gtjkr.lxdh);
            khjcsjTv.setText(gtjkr.khjcsj);
            zjjcsjTv.setText(gtjkr.zjjcsj);
            jcjsTv.setText(gtjkr.jcjs);
            yjceTv.setText(gtjkr.yjce);
            grjclTv.setText(gtjkr.yjcl);
            zhyeTv.setText(gtjkr.zhye);
            zjlxjcTv.setText(gtjkr.zjlxjc);
            zjlxqjTv.setText(gtjkr.zjlxqj);
            grzhTv.setText(gtjkr.grzh);
            dwzhTv.setText(gtjkr.dwzh);
            ysrTv.setText(gtjkr.ysr);
            xyklxyqqsTv.setText(gtjkr.xyklxyqqs);
            xykljyqqsTv.setText(gtjkr.xykljyqqs);
            dklxyqqsTv.setText(gtjkr.xxddlxyqqs);
            dkljyqqsTv.setText(gtjkr.dkljyqqs);
            sydkyeTv.setText(gtjkr.sydkye);
            sdyhkeTv.setText(gtjkr.sdyhke);
            dwdbjeTv.setText(gtjkr.guaranteedebts);
            BaseValue cdgx = BaseValue.get(BaseValue.LoanHolder.GX, gtjkr.cdgx);
            if (cdgx != null) {
                cdgxTv.setText(cdgx.getPickerViewText());
                cdgxTv.setTag(cdgx.code);
            }
        }
        return view;
    }

    OptionsPickerView jcdOpv;

    @OnClick(R.id.jcdTv)
    void onJcdClick(TextView textView) {
        // Each option picker is built with the view tapped first and reused afterwards. Each one
        // serves a single view, so that view never changes.
        if (jcdOpv == null) {
            jcdOpv = PickerUtils.buildPicker(textView, BaseValue.LoanHolder.JCD);
        }
        jcdOpv.show();
    }

    TimePickerView nyrqPv;

    ViewControl nyrqVc;

    @OnClick({R.id.khjcsjTv, R.id.zjjcsjTv})
    void onNyrqClick(TextView textView) {
        // On the first tap the picker opens without a preset date. Later taps preset it only when
        // the tapped view's tag holds a Date, and any other non-null tag type fails the cast.
        if (nyrqPv == null) {
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.YEAR, -30);
            nyrqVc = new ViewControl(textView);
            nyrqPv = PickerUtils.buildTimeView(nyrqVc, "yyyy-MM-dd");
        } else if (textView.getTag() != null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(((Date) textView.getTag()));
            nyrqPv.setDate(instance);
        }
        // Both date fields share one picker, so the ViewControl is pointed at the tapped field on
        // every tap before the picker opens.
        nyrqVc.setView(textView);
        nyrqPv.show();
    }

    OptionsPickerView zjlxOpv;

    @OnClick(R.id.jkrzjlxTv)
    void onZjlxClick(TextView textView) {
        if (zjlxOpv == null) {
            zjlxOpv = PickerUtils.buildPicker(textView, BaseValue.ProfileHolder.CARDTYPE);
        }
        zjlxOpv.show();
    }

    OptionsPickerView xbOpv;

    @OnClick(R.id.jkrxbTv)
    void onSexClick(TextView textView) {
        if (xbOpv == null) {
            xbOpv = PickerUtils.buildPicker(textView, BaseValue.ProfileHolder.SEX);
        }
        xbOpv.show();
    }

    OptionsPickerView cdgxOpv;

    @OnClick(R.id.cdgxTv)
    void onCdgxClick(TextView textView) {
        if (cdgxOpv == null) {
            cdgxOpv = PickerUtils.buildPicker(textView, BaseValue.LoanHolder.GX);
        }
        cdgxOpv.show();
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        String jkrxmTvText = jkrxmTv.getText().toString();
        // These tags must be Strings, as set from BaseValue codes during prefill; a tag of another
        // type throws on the cast.
        String jcdTvTag = (String) jcdTv.getTag();
        String jkrzjlxTvTag = (String) jkrzjlxTv.getTag();
        String jkrzjhmTvText = jkrzjhmTv.getText().toString();
        String jkrxbTvTag = (String) jkrxbTv.getTag();
        String jkrnlTvText = jkrnlTv.getText().toString();
        String hkszdTvText = hkszdTv.getText().toString();
        String txdzTvText = txdzTv.getText().toString();
        String dwmcTvText = dwmcTv.getText().toString();
        String lxdhTvText = lxdhTv.getText().toString();
        String khjcsjTvText = khjcsjTv.getText().toString();
        String zjjcsjTvText = zjjcsjTv.getText().toString();
        String jcjsTvText = jcjsTv.getText().toString();
        String yjceTvText = yjceTv.getText().toString();
        String grjclTvText = grjclTv.getText().toString();
        String zhyeTvText = zhyeTv.getText().toString();
        String zjlxjcTvText = zjlxjcTv.getText().toString();
        String zjlxqjTvText = zjlxqjTv.getText().toString();
        String grzhTvText = grzhTv.getText().toString();
        String dwzhTvText = dwzhTv.getText().toString();
        String ysrTvText = ysrTv.getText().toString();
        String xyklxyqqsTvText = xyklxyqqsTv.getText().toString();
        String xykljyqqsTvText = xykljyqqsTv.getText().toString();
        String dklxyqqsTvText = dklxyqqsTv.getText().toString();
        String dkljyqqsTvText = dkljyqqsTv.getText().toString();
        String sydkyeTvText = sydkyeTv.getText().toString();
        String sdyhkeTvText = sdyhkeTv.getText().toString();
        String dwdbjeTvText = dwdbjeTv.getText().toString();
        String cdgxTvTag = (String) cdgxTv.getTag();

        // Only the six views listed are required. When the check returns true, nothing is saved
        // and the page stays open, and every other field may be submitted empty.
        if (!GjjTool.showNullTextViews(this, jkrxmTv, jcdTv, jkrzjlxTv, jkrzjhmTv, lxdhTv, cdgxTv)) {
            // The arguments are positional, so their order must match setCdr's parameters exactly.
            // index is passed unchanged.
            entity.setCdr(index, jkrxmTvText, jcdTvTag, jkrzjlxTvTag, jkrzjhmTvText, jkrxbTvTag, jkrnlTvText,
                    hkszdTvText, txdzTvText, dwmcTvText, lxdhTvText,
                    khjcsjTvText, zjjcsjTvText, jcjsTvText, yjceTvText, grjclTvText, zhyeTvText, zjlxjcTvText,
                    zjlxqjTvText, grzhTvText, dwzhTvText, ysrTvText,
                    xyklxyqqsTvText, xykljyqqsTvText, dklxyqqsTvText, dkljyqqsTvText, sydkyeTvText, sdyhkeTvText, dwdbjeTvText, cdgxTvTag
            );
            // Runs only after saving, which sends the user back to the previous page of the flow.
            presenter.onBackPressed();
        }
    }
}
