/*
 * Edits one mortgage right-holder entry of the loan application held by the host
 * LoanApplyFragment, covering the holder's and the spouse's ID and contact details. An "index"
 * argument selects which entry of entity.mortgagePersonList refills the form, and the same index
 * is handed to entity.setDywQlr on submit. Both ID-type rows share one option picker, and the
 * chosen code is kept in each row's tag. Submit checks four required views, then saves the entry
 * and returns through the host.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.LoanApplyFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.gjj.model.loan.MortgagePersonList;
import cn.com.norronix.gjj.util.GjjTool;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.gjj.util.picker.ViewControl;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.activity.SimpleActivity;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class PawnOwnerFragment extends BaseFragment {
    @BindView(R.id.qlrmcTv)
    EditText qlrmcTv;
    @BindView(R.id.zjlxTv)
    PureRowTextView zjlxTv;
    @BindView(R.id.zjhmTv)
    EditText zjhmTv;
    @BindView(R.id.gzdwTv)
    EditText gzdwTv;
    @BindView(R.id.dwdhTv)
    EditText dwdhTv;
    @BindView(R.id.zzdhTv)
    EditText zzdhTv;
    @BindView(R.id.dhTv)
    EditText dhTv;
    @BindView(R.id.bzTv)
    EditText bzTv;
    @BindView(R.id.poxmTv)
    EditText poxmTv;
    @BindView(R.id.pozjlxTv)
    PureRowTextView pozjlxTv;
    @BindView(R.id.pozjhmTv)
    EditText pozjhmTv;
    @BindView(R.id.pogzdwTv)
    EditText pogzdwTv;
    @BindView(R.id.podhhmTv)
    EditText podhhmTv;
    @BindView(R.id.fwcqzhTv)
    EditText fwcqzhTv;

    /**
     * Built on the first click of either ID-type row and reused for both rows.
     */
    OptionsPickerView zjlxOpv;

    LoanApplyFragment presenter;
    LoanApply entity;

    /**
     * The ViewControl shared by zjlxOpv. It is retargeted on each click so the choice fills the
     * row that was clicked.
     */
    ViewControl zjlxVc;
    /**
     * The position of the edited entry, kept as the argument string; it is null when no arguments
     * were passed.
     */
    String index;

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof LoanApplyFragment) {
            presenter = (LoanApplyFragment) SimpleActivity.getFragment(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_loan_apply_pawn_owner, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getArguments returns null when the fragment was created without a Bundle, and index then
        // stays null.
        if (getArguments() != null) {
            index = getArguments().getString("index");
        }

        entity = presenter.entity;

        // Refilling needs both an index and a non-empty entity.mortgagePersonList. The entry itself
        // is then read from mortgagePersonList at that position.
        if (!TextUtils.isEmpty(index) && !entity.mortgagePersonList.isEmpty()) {
            // The position comes from ValidateUtils.getNumber(index, 0). get throws
            // IndexOutOfBoundsException unless that position is below the list size.
            MortgagePersonList model = entity.mortgagePersonList.get(ValidateUtils.getNumber(index, 0));
            qlrmcTv.setText(model.personalName);
            // Both ID types map through the CARDTYPE list. The label goes to the text and the code
            // to the tag read on submit; a code with no match leaves the row blank with a null
            // tag.
            BaseValue zjlx = BaseValue.get(BaseValue.ProfileHolder.CARDTYPE, model.cardType);
            if (zjlx != null) {
                zjlxTv.setText(zjlx.getPickerViewText());
                zjlxTv.setTag(zjlx.code);
            }
            zjhmTv.setText(model.zjhm);
            gzdwTv.setText(model.custName);
            dwdhTv.setText(model.custTel);
            zzdhTv.setText(model.familyTel);
            dhTv.setText(model.personalTel);
            bzTv.setText(model.remark);
            poxmTv.setText(model.spouseName);
            BaseValue pozjlx = BaseValue.get(BaseValue.ProfileHolder.CARDTYPE, model.spouseCardType);
            if (pozjlx != null) {
                pozjlxTv.setText(pozjlx.getPickerViewText());
                pozjlxTv.setTag(pozjlx.code);
            }
            pozjhmTv.setText(model.spouseCardNo);
            pogzdwTv.setText(model.spouseCustName);
            podhhmTv.setText(model.spouseTel);
            fwcqzhTv.setText(model.certificateNo);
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

    @OnClick({R.id.zjlxTv, R.id.pozjlxTv})
    void onLbClick(TextView zjlxTv) {
        // The picker is built with the first row clicked. setView below points it at the current
        // row on every click, so one picker serves both zjlxTv and pozjlxTv.
        if (zjlxOpv == null) {
            zjlxVc = new ViewControl(zjlxTv);
            zjlxOpv = PickerUtils.buildPicker(zjlxVc, BaseValue.ProfileHolder.CARDTYPE);
        }
        zjlxVc.setView(zjlxTv);
        zjlxOpv.show();
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        String qlrmc = qlrmcTv.getText().toString();
        // The ID types are read from tags as String codes and are null if never set.
        String zjlx = (String) zjlxTv.getTag();
        String zjhm = zjhmTv.getText().toString();
        String gzdw = gzdwTv.getText().toString();
        String dwdh = dwdhTv.getText().toString();
        String zzdh = zzdhTv.getText().toString();
        String dh = dhTv.getText().toString();
        String bz = bzTv.getText().toString();
        String poxm = poxmTv.getText().toString();
        String pozjlx = (String) pozjlxTv.getTag();
        String pozjhm = pozjhmTv.getText().toString();
        String pogzdw = pogzdwTv.getText().toString();
        String podhhm = podhhmTv.getText().toString();
        String fwcqzh = fwcqzhTv.getText().toString();

        // Only qlrmcTv, zjlxTv, zjhmTv and dhTv are required; the spouse fields and the rest may
        // be empty.
        if (GjjTool.showNullTextViews(this, qlrmcTv, zjlxTv, zjhmTv, dhTv))
            return;

        // index is passed on unchanged, even when null. The argument order must match setDywQlr's
        // String parameters.
        entity.setDywQlr(index, qlrmc, zjlx, zjhm, gzdw, dwdh, zzdh, dh, bz,
                poxm, pozjlx, pozjhm, pogzdw, podhhm, fwcqzh);

        // Returns through the host only after the entry has been stored on entity.
        presenter.onBackPressed();
    }
}
