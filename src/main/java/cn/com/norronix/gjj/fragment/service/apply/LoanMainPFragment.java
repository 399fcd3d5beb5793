/*
 * Shows and edits one form of a loan application, split into a jkr section and a po section, and
 * writes the result back into the LoanApply object held by the host LoanApplyFragment. The
 * fragment finds that host in onAttachContext, then fills the views in onCreateView. It fills them
 * either from user info loaded by the host or from the entity the host already holds. Picker click
 * handlers change the choice fields, storing the display text and the chosen code in each view's
 * tag. onSaveClick reads every view back, checks the required ones, copies the values into the
 * entity and asks the host to go back.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.LoanApplyFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.gjj.model.UserInfo;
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
 * Coded fields keep their code in the view tag and their label in the text. onSaveClick reads the
 * tag, so the tag must be set through setMainInfo, setPoInfo or a picker.
 */
public class LoanMainPFragment extends BaseFragment {
    /**
     * This is the same LoanApply instance as presenter.entity. Saving changes the host's object
     * directly instead of returning a copy.
     */
    LoanApply entity;
    /**
     * This is only assigned when the host fragment is a LoanApplyFragment. onCreateView reads
     * presenter.entity at once, so that host type is a precondition of showing this fragment.
     */
    LoanApplyFragment presenter;
    @BindView(R.id.jkrxmTv)
    TextView jkrxmTv;
    @BindView(R.id.jkrjcdTv)
    PureRowTextView jkrjcdTv;
    @BindView(R.id.jkrzjlxTv)
    PureRowTextView jkrzjlxTv;
    @BindView(R.id.jkrzjhmTv)
    TextView jkrzjhmTv;
    @BindView(R.id.jkrnlTv)
    TextView jkrnlTv;
    @BindView(R.id.jkrxbTv)
    PureRowTextView jkrxbTv;
    @BindView(R.id.jkrsjhmTv)
    TextView jkrsjhmTv;
    @BindView(R.id.jkrzhTv)
    TextView jkrzhTv;
    @BindView(R.id.jkrdwzhTv)
    TextView jkrdwzhTv;
    @BindView(R.id.jkrdwmcTv)
    TextView jkrdwmcTv;
    @BindView(R.id.jkrksjcnyTv)
    PureRowTextView jkrksjcnyTv;
    @BindView(R.id.jkrzjjcsjTv)
    PureRowTextView jkrzjjcsjTv;
    @BindView(R.id.jkrysrTv)
    PureRowTextView jkrysrTv;
    @BindView(R.id.jkrzjlxjcysTv)
    TextView jkrzjlxjcysTv;
    @BindView(R.id.jkrxykyqqsTv)
    TextView jkrxykyqqsTv;
    @BindView(R.id.jkrxykljyqqsTv)
    TextView jkrxykljyqqsTv;
    @BindView(R.id.jkrdklxyqqsTv)
    TextView jkrdklxyqqsTv;
    @BindView(R.id.jkrdkljyqqsTv)
    TextView jkrdkljyqqsTv;
    @BindView(R.id.jkrjcjsTv)
    PureRowTextView jkrjcjsTv;
    @BindView(R.id.jkryjceTv)
    PureRowTextView jkryjceTv;
    @BindView(R.id.jkrjcblTv)
    PureRowTextView jkrjcblTv;
    @BindView(R.id.jkrzjlxqjTv)
    TextView jkrzjlxqjTv;
    @BindView(R.id.jkrzhyeTv)
    PureRowTextView jkrzhyeTv;
    @BindView(R.id.jkrsydkqeTv)
    TextView jkrsydkqeTv;
    @BindView(R.id.jkrsdyhkeTv)
    TextView jkrsdyhkeTv;
    @BindView(R.id.jkrdwdbjeTv)
    TextView jkrdwdbjeTv;
    @BindView(R.id.jkrhyzkTv)
    TextView jkrhyzkTv;
    /**
     * This container holds every po view. It is visible only while the marital code is "20", both
     * on first fill and after the marital picker changes.
     */
    @BindView(R.id.poLl)
    LinearLayout poLl;
    @BindView(R.id.poxmTv)
    TextView poxmTv;
    @BindView(R.id.pojcdTv)
    PureRowTextView pojcdTv;
    @BindView(R.id.pozjlxTv)
    PureRowTextView pozjlxTv;
    @BindView(R.id.pozjhmTv)
    TextView pozjhmTv;
    @BindView(R.id.ponlTv)
    TextView ponlTv;
    @BindView(R.id.poxbTv)
    PureRowTextView poxbTv;
    @BindView(R.id.posjhmTv)
    TextView posjhmTv;
    @BindView(R.id.pozhTv)
    TextView pozhTv;
    @BindView(R.id.podwzhTv)
    TextView podwzhTv;
    @BindView(R.id.podwmcTv)
    TextView podwmcTv;
    @BindView(R.id.poksjcnyTv)
    PureRowTextView poksjcnyTv;
    @BindView(R.id.pozjjcsjTv)
    PureRowTextView pozjjcsjTv;
    @BindView(R.id.poysrTv)
    TextView poysrTv;
    @BindView(R.id.pozjlxjcysTv)
    TextView pozjlxjcysTv;
    @BindView(R.id.poxykyqqsTv)
    TextView poxykyqqsTv;
    @BindView(R.id.poxykljyqqsTv)
    TextView poxykljyqqsTv;
    @BindView(R.id.podklxyqqsTv)
    TextView podklxyqqsTv;
    @BindView(R.id.podkljyqqsTv)
    TextView podkljyqqsTv;
    @BindView(R.id.pojcjsTv)
    TextView pojcjsTv;
    @BindView(R.id.poyjceTv)
    TextView poyjceTv;
    @BindView(R.id.pojcblTv)
    TextView pojcblTv;
    @BindView(R.id.pozjlxqjTv)
    TextView pozjlxqjTv;
    @BindView(R.id.pozhyeTv)
    TextView pozhyeTv;
    @BindView(R.id.posydkqeTv)
    TextView posydkqeTv;
    @BindView(R.id.posdyhkeTv)
    TextView posdyhkeTv;
    @BindView(R.id.podwdbjeTv)
    TextView podwdbjeTv;
    @BindView(R.id.pohkszdTv)
    TextView pohkszdTv;
    @BindView(R.id.potxdzTv)
    TextView potxdzTv;
    /**
     * Each picker is built on the first click of its view and then reused while the fragment
     * lives.
     */
    OptionsPickerView zjlxOpv;
    OptionsPickerView xbOpv;
    OptionsPickerView jkrhyzkOpv;
    OptionsPickerView jcdOpv;
    /**
     * jcdVc and nyrqVc are retargeted on every click. This lets one picker write into whichever of
     * its two views was tapped.
     */
    ViewControl jcdVc;
    TimePickerView nyrqPv;
    ViewControl nyrqVc;

    @Override
    protected void onAttachContext(Context context) {
        // SimpleActivity.getFragment is called once for the type check and again for the cast.
        // Both calls must return the same fragment.
        if (SimpleActivity.getFragment(context) instanceof LoanApplyFragment) {
            presenter = (LoanApplyFragment) SimpleActivity.getFragment(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_loan_apply_loan_main, container, false);
        // The Unbinder is kept in the field inherited from BaseFragment. The @BindView fields are
        // only usable after this call.
        unbinder = ButterKnife.bind(this, root);
        entity = presenter.entity;

        // When situation.hasCdrZdr is false, the jkr views are prefilled from user info loaded by
        // the host and the method returns early. In that path the marital view, its tag and poLl's
        // visibility are left as the layout defines them.
        if (!entity.situation.hasCdrZdr) {
            // The callback runs after onCreateView has already returned root. The views are filled
            // later, once the load completes.
            presenter.loadLoanPerson(response -> {
                if (response.isSuccess()) {
                    UserInfo info = (UserInfo) response.body;
                    // The raw codes in the user info are turned into BaseValue entries so
                    // setMainInfo can show their labels and store their codes.
                    BaseValue cardType = BaseValue.get(BaseValue.ProfileHolder.CARDTYPE, info.zjlx);
                    BaseValue sex = BaseValue.get(BaseValue.ProfileHolder.SEX, info.xingbie);

                    // This path passes null for jcd, so jkrjcdTv keeps no tag until a picker sets
                    // one. nl is passed as an empty string, grjcjs fills both the ysr and jcjs
                    // slots, and qjys fills the zjlxqj slot. The other count and amount slots are
                    // seeded with "0".
                    setMainInfo(info.xingming, null,
                            cardType, info.zjhm, "", sex,
                            info.sjhm, info.grzh, info.dwzh, info.dwmc, info.getKhrq(),
                            info.getZjjcrq(), info.grjcjs, info.grjcjs, info.zjjcje, info.grjcbl, info.grzhye,
                            "0", "0", "0",
                            "0", "0", info.qjys, "0", "0", "0");


                } else
                    showTips(3, response.msg);
            });
            return root;
        }
        // 基本情况
        BaseValue marital = BaseValue.get(BaseValue.ProfileHolder.MARITAL, entity.jkrhyzk);
        jkrhyzkTv.setText(marital.getPickerViewText());
        jkrhyzkTv.setTag(marital.code);

        // 借款人
        setMainInfo(entity.jkrxm, BaseValue.get(BaseValue.LoanHolder.JCD, entity.jcType),
                BaseValue.get(BaseValue.ProfileHolder.CARDTYPE, entity.jkrzjlx), entity.jkrsfzh, entity.jkrnl,
                BaseValue.get(BaseValue.ProfileHolder.SEX, entity.jkrxb), entity.jkrsjh, entity.jkrgrzh,
                entity.jkrdwzh, entity.jkrdwmc, entity.jkrkhjcsj, entity.jkrzjjcsj, entity.jkrysr,
                entity.jkrjcjs, entity.jkryjce, entity.jkryjcl, entity.jkrzhye,
                entity.jkrzjlxjc, entity.jkrxyklxyqqs, entity.jkrxykljyqqs, entity.jkrxxddlxyqqs,
                entity.jkrdkljyqqs, entity.jkrzjlxqj, entity.jkrsydkye, entity.jkrsdyhke, entity.jkrguaranteedebts);

        // The visibility and the fill use the same check. When the marital code is not "20", the
        // po views stay hidden and keep their layout defaults.
        poLl.setVisibility("20".equals(entity.jkrhyzk) ? View.VISIBLE : View.GONE);
        if ("20".equals(entity.jkrhyzk)) {
            // 配偶
            setPoInfo(entity.poxm, BaseValue.get(BaseValue.LoanHolder.JCD, entity.pojcType),
                    BaseValue.get(BaseValue.ProfileHolder.CARDTYPE, entity.pozjlx), entity.pozjhm, entity.ponl,
                    BaseValue.get(BaseValue.ProfileHolder.SEX, entity.poxb), entity.polxdh, entity.pogrzh,
                    entity.podwzh, entity.podwmc, entity.pokhjcsj, entity.pozjjcsj, entity.poysr,
                    entity.pojcjs, entity.poyjce, entity.poyjcl, entity.pozhye,
                    entity.pozjlxjc, entity.poxyklxyqqs, entity.poxykljyqqs, entity.poxxddlxyqqs,
                    entity.podkljyqqs, entity.pozjlxqj, entity.posydkye, entity.posdyhke, entity.poguaranteedebts);
        }

        return root;
    }

    /**
     * jkrjcdTv and pojcdTv share one JCD picker. The ViewControl is pointed at the tapped view
     * before show(), so the chosen value lands in that view.
     */
    @OnClick({R.id.jkrjcdTv, R.id.pojcdTv})
    void onJcdClick(TextView view) {
        if (jcdOpv == null) {
            jcdVc = new ViewControl(view);
            jcdOpv = PickerUtils.buildPicker(jcdVc, BaseValue.LoanHolder.JCD);
        }
        jcdVc.setView(view);
        jcdOpv.show();
    }

    /**
     * The two date views share one time picker with the format "yyyy-MM-dd". On the first click
     * the picker is built without presetting a date. On later clicks, a non-null tag is cast to
     * Date and used as the starting date, so any tag on these views must be a Date.
     */
    @OnClick({2131296791, 2131296812})
    void onNyrqClick(TextView view) {
        if (nyrqPv == null) {
            Calendar temp = Calendar.getInstance();
            temp.add(Calendar.YEAR, -30);
            nyrqVc = new ViewControl(view);
            nyrqPv = PickerUtils.buildTimeView(nyrqVc, "yyyy-MM-dd");
        } else if (view.getTag() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime((Date) view.getTag());
            nyrqPv.setDate(calendar);
        }
        // The ViewControl is retargeted after any presetting, so the result is written to the view
        // that was just tapped.
        nyrqVc.setView(view);
        nyrqPv.show();
    }

    /**
     * The picker is bound to this one view. Its callback toggles poLl on every selection: code
     * "20" shows the po section, and any other code hides it.
     */
    @OnClick(R.id.jkrhyzkTv)
    void onJkrhyzkClick(TextView view) {
        if (jkrhyzkOpv == null) {
            jkrhyzkOpv = PickerUtils.buildPicker(view, BaseValue.ProfileHolder.MARITAL, value -> poLl.setVisibility("20".equals(value.code) ? View.VISIBLE : View.GONE));
        }
        jkrhyzkOpv.show();
    }

    /**
     * The card-type picker is bound to the first view that opens it. Later clicks reuse that
     * picker without retargeting it.
     */
    @OnClick(2131296814)
    void onZjlxClick(TextView view) {
        if (zjlxOpv == null) {
            zjlxOpv = PickerUtils.buildPicker(view, BaseValue.ProfileHolder.CARDTYPE);
        }
        zjlxOpv.show();
    }

    /**
     * The sex picker is built like the card-type picker: bound once to the view that first opens
     * it, then only shown again.
     */
    @OnClick(2131296799)
    void onSexClick(TextView view) {
        if (xbOpv == null) {
            xbOpv = PickerUtils.buildPicker(view, BaseValue.ProfileHolder.SEX);
        }
        xbOpv.show();
    }

    /**
     * Text views are read through getText, and coded views through getTag cast to String. A coded
     * field never set by a fill or a picker yields null here.
     */
    @OnClick(2131296934)
    void onSaveClick() {
        String jkrxm = jkrxmTv.getText().toString();
        String jkrjcd = (String) jkrjcdTv.getTag();
        String jkrzjlx = (String) jkrzjlxTv.getTag();
        String jkrzjhm = jkrzjhmTv.getText().toString();
        String jkrnl = jkrnlTv.getText().toString();
        String jkrxb = (String) jkrxbTv.getTag();
        String jkrsjhm = jkrsjhmTv.getText().toString();
        String jkrzh = jkrzhTv.getText().toString();
        String jkrdwzh = jkrdwzhTv.getText().toString();
        String jkrdwmc = jkrdwmcTv.getText().toString();
        String jkrksjcny = jkrksjcnyTv.getText().toString();
        String jkrzjjcsj = jkrzjjcsjTv.getText().toString();
        String jkrysr = jkrysrTv.getText().toString();
        String jkrjcjs = jkrjcjsTv.getText().toString();
        String jkryjce = jkryjceTv.getText().toString();
        String jkrjcbl = jkrjcblTv.getText().toString();
        String jkrzhye = jkrzhyeTv.getText().toString();
        String jkrzjlxjcys = jkrzjlxjcysTv.getText().toString();
        String jkrxykyqqs = jkrxykyqqsTv.getText().toString();
        String jkrxykljyqqs = jkrxykljyqqsTv.getText().toString();
        String jkrdklxyqqs = jkrdklxyqqsTv.getText().toString();
        String jkrdkljyqqs = jkrdkljyqqsTv.getText().toString();
        String jkrzjlxqj = jkrzjlxqjTv.getText().toString();
        String jkrsydkqe = jkrsydkqeTv.getText().toString();
        String jkrsdyhke = jkrsdyhkeTv.getText().toString();
        String jkrdwdbje = jkrdwdbjeTv.getText().toString();
        String jkrhyzk = (String) jkrhyzkTv.getTag();

        // The po values are always read and passed to setLoanMainP, even when poLl is hidden. In
        // that case they hold whatever the hidden views contain.
        String poxm = poxmTv.getText().toString();
        String pojcd = (String) pojcdTv.getTag();
        String pozjlx = (String) pozjlxTv.getTag();
        String pozjhm = pozjhmTv.getText().toString();
        String ponl = ponlTv.getText().toString();
        String poxb = (String) poxbTv.getTag();
        String posjhm = posjhmTv.getText().toString();
        String pozh = pozhTv.getText().toString();
        String podwzh = podwzhTv.getText().toString();
        String podwmc = podwmcTv.getText().toString();
        String poksjcny = poksjcnyTv.getText().toString();
        String pozjjcsj = pozjjcsjTv.getText().toString();
        String poysr = poysrTv.getText().toString();
        String pojcjs = pojcjsTv.getText().toString();
        String poyjce = poyjceTv.getText().toString();
        String pojcbl = pojcblTv.getText().toString();
        String pozhye = pozhyeTv.getText().toString();
        String pozjlxjcys = pozjlxjcysTv.getText().toString();
        String poxykyqqs = poxykyqqsTv.getText().toString();
        String poxykljyqqs = poxykljyqqsTv.getText().toString();
        String podklxyqqs = podklxyqqsTv.getText().toString();
        String podkljyqqs = podkljyqqsTv.getText().toString();
        String pozjlxqj = pozjlxqjTv.getText().toString();
        String posydkqe = posydkqeTv.getText().toString();
        String posdyhke = posdyhkeTv.getText().toString();
        String podwdbje = podwdbjeTv.getText().toString();


        // Because && binds tighter than ||, the po views are checked only when jkrhyzk is "20". If
        // GjjTool.showNullTextViews returns true for either group, the method returns before
        // anything is written to the entity.
        if (GjjTool.showNullTextViews(this, jkrjcdTv, jkrnlTv, jkrksjcnyTv, jkrzjjcsjTv, jkrhyzkTv, jkrysrTv, jkrjcjsTv, jkryjceTv, jkrjcblTv, jkrzhyeTv)
                || "20".equals(jkrhyzk) && GjjTool.showNullTextViews(this, poxmTv, pojcdTv, pozjlxTv, pozjhmTv, ponlTv, poxbTv)) {
            return;
        }
        // The jkr values come first and the po values after, in the order setLoanMainP takes them.
        // Reordering either list would store values under the wrong fields.
        entity.setLoanMainP(jkrxm, jkrjcd, jkrzjlx, jkrzjhm, jkrnl, jkrxb, jkrsjhm, jkrzh, jkrdwzh, jkrdwmc,
                jkrksjcny, jkrzjjcsj, jkrysr, jkrjcjs, jkryjce, jkrjcbl, jkrzhye, jkrzjlxjcys,
                jkrxykyqqs, jkrxykljyqqs, jkrdklxyqqs, jkrdkljyqqs, jkrzjlxqj, jkrsydkqe, jkrsdyhke, jkrdwdbje, jkrhyzk, poxm,
                pojcd, pozjlx, pozjhm, ponl, poxb, posjhm, pozh, podwzh, podwmc,
                poksjcny, pozjjcsj, poysr, pojcjs, poyjce, pojcbl, pozhye, pozjlxjcys,
                poxykyqqs, poxykljyqqs, podklxyqqs, podkljyqqs, pozjlxqj, posydkqe, posdyhke, podwdbje);

        // Leaving happens only after the entity is updated, so the host sees the saved values when
        // it regains control.
        presenter.onBackPressed();
    }

    /**
     * Fills the jkr views in parameter order. A null BaseValue leaves that view's text and tag
     * untouched, which keeps any earlier value or code. String values are set as given, with no
     * formatting or null check here.
     */
    void setMainInfo(String xm, BaseValue jcd, BaseValue zjlx, String zjhm, String nl,
                     BaseValue xb, String sjhm, String zh, String dwzh, String dwmc,
                     String ksjcny, String zjjcsj, String ysr, String jcjs,
                     String yjce, String jcbl, String zhye, String zjlxjcys,
                     String xykyqqs, String xykljyqqs, String dklxyqqs, String dkljyqqs,
                     String zjlxqj, String sydkqe, String sdyhke, String dwdbje) {
        jkrxmTv.setText(xm);
        if (jcd != null) {
            jkrjcdTv.setText(jcd.getPickerViewText());
            jkrjcdTv.setTag(jcd.code);
        }
        if (zjlx != null) {
            jkrzjlxTv.setText(zjlx.getPickerViewText());
            jkrzjlxTv.setTag(zjlx.code);
        }
        jkrzjhmTv.setText(zjhm);
        jkrnlTv.setText(nl);
        if (xb != null) {
            jkrxbTv.setText(xb.getPickerViewText());
            jkrxbTv.setTag(xb.code);
        }
        jkrsjhmTv.setText(sjhm);
        jkrzhTv.setText(zh);
        jkrdwzhTv.setText(dwzh);
        jkrdwmcTv.setText(dwmc);
        jkrksjcnyTv.setText(ksjcny);
        jkrzjjcsjTv.setText(zjjcsj);
        jkrysrTv.setText(ysr);
        jkrjcjsTv.setText(jcjs);
        jkryjceTv.setText(yjce);
        jkrjcblTv.setText(jcbl);
        jkrzhyeTv.setText(zhye);
        jkrzjlxjcysTv.setText(zjlxjcys);
        jkrxykyqqsTv.setText(xykyqqs);
        jkrxykljyqqsTv.setText(xykljyqqs);
        jkrdklxyqqsTv.setText(dklxyqqs);
        jkrdkljyqqsTv.setText(dkljyqqs);
        jkrzjlxqjTv.setText(zjlxqj);
        jkrsydkqeTv.setText(sydkqe);
        jkrsdyhkeTv.setText(sdyhke);
        jkrdwdbjeTv.setText(dwdbje);
    }

    /**
     * Mirrors setMainInfo for the po views, with the same rule that a null BaseValue leaves its
     * view unchanged. poysrTv is a plain TextView here, while its jkr counterpart is a
     * PureRowTextView.
     */
    void setPoInfo(String xm, BaseValue jcd, BaseValue zjlx, String zjhm, String nl,
                   BaseValue xb, String sjhm, String zh, String dwzh, String dwmc,
                   String ksjcny, String zjjcsj, String ysr, String jcjs,
                   String yjce, String jcbl, String zhye, String zjlxjcys,
                   String xykyqqs, String xykljyqqs, String dklxyqqs, String dkljyqqs,
                   String zjlxqj, String sydkqe, String sdyhke, String dwdbje) {
        poxmTv.setText(xm);
        if (jcd != null) {
            pojcdTv.setText(jcd.getPickerViewText());
            pojcdTv.setTag(jcd.code);
        }
        if (zjlx != null) {
            pozjlxTv.setText(zjlx.getPickerViewText());
            pozjlxTv.setTag(zjlx.code);
        }
        pozjhmTv.setText(zjhm);
        ponlTv.setText(nl);
        if (xb != null) {
            poxbTv.setText(xb.getPickerViewText());
            poxbTv.setTag(xb.code);
        }
        posjhmTv.setText(sjhm);
        pozhTv.setText(zh);
        podwzhTv.setText(dwzh);
        podwmcTv.setText(dwmc);
        poksjcnyTv.setText(ksjcny);
        pozjjcsjTv.setText(zjjcsj);
        poysrTv.setText(ysr);
        pojcjsTv.setText(jcjs);
        poyjceTv.setText(yjce);
        pojcblTv.setText(jcbl);
        pozhyeTv.setText(zhye);
        pozjlxjcysTv.setText(zjlxjcys);
        poxykyqqsTv.setText(xykyqqs);
        poxykljyqqsTv.setText(xykljyqqs);
        podklxyqqsTv.setText(dklxyqqs);
        podkljyqqsTv.setText(dkljyqqs);
        pozjlxqjTv.setText(zjlxqj);
        posydkqeTv.setText(sydkqe);
        posdyhkeTv.setText(sdyhke);
        podwdbjeTv.setText(dwdbje);
    }

    /**
     * No data binder class is supplied; the views are bound with ButterKnife in onCreateView
     * instead.
     */
    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    /**
     * No view delegate class is supplied either; this fragment inflates and manages its own
     * layout.
     */
    @Override
    protected Class getViewDelegateClass() {
        return null;
    }

}
