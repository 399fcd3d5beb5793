/*
 * Shows the borrower's loan and signing details as read-only rows, all taken from the host
 * DeductionSigningFragment's entity when the view is created. The submit button checks today's day
 * of month against the entity's ydhkr value. If they are equal, it shows a tip and stops;
 * otherwise it moves the host to ProtocolFragment. Like the cancel screen, onCreateView reads
 * presenter.entity, so the host must be a DeductionSigningFragment or a NullPointerException
 * follows.
 */
package cn.com.norronix.gjj.fragment.service.deduction;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.DeductionSigningFragment;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.SigningData;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.TimeUtils;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.activity.SimpleActivity;

import java.text.SimpleDateFormat;

/***
 * <p>委托扣款签约</p>
 */
public class SigningFragment extends BaseFragment<AbstractViewDelegate, AbstractDataBinder> {

    @BindView(R.id.htbhRtv)
    PureRowTextView htbhRtv;
    @BindView(R.id.jkrxmRtv)
    PureRowTextView jkrxmRtv;
    @BindView(R.id.jkrzjhRtv)
    PureRowTextView jkrzjhRtv;
    @BindView(R.id.sjhRtv)
    PureRowTextView sjhRtv;
    @BindView(R.id.dksfRtv)
    PureRowTextView dksfRtv;
    @BindView(R.id.dkzhRtv)
    PureRowTextView dkzhRtv;
    @BindView(R.id.swtyhmcRtv)
    PureRowTextView swtyhmcRtv;
    @BindView(R.id.dkztRtv)
    PureRowTextView dkztRtv;
    @BindView(R.id.sfzxhsRtv)
    PureRowTextView sfzxhsRtv;
    @BindView(R.id.dkzeRtv)
    PureRowTextView dkzeRtv;
    @BindView(R.id.dkqsRtv)
    PureRowTextView dkqsRtv;
    @BindView(R.id.dkhkfsRtv)
    PureRowTextView dkhkfsRtv;
    @BindView(R.id.ydfkrqRtv)
    PureRowTextView ydfkrqRtv;

    /**
     * Host screen that supplies entity and goPage; it stays null when the host fragment is not a
     * DeductionSigningFragment.
     */
    DeductionSigningFragment presenter;

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof DeductionSigningFragment) {
            this.presenter = (DeductionSigningFragment) SimpleActivity.getFragment(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_deduction_info, container, false);
        ButterKnife.bind(this, root);

        // The rows are filled once here, so later changes to entity only show after the view is
        // created again.
        LoanInfo entity = presenter.entity;
        SigningData signing = entity.signing;
        htbhRtv.setText(signing.htbh);
        jkrxmRtv.setText(signing.jkrxm);
        jkrzjhRtv.setText(signing.getEncrypJkrzjh());
        sjhRtv.setText(entity.sjhm);
        dkzhRtv.setText(signing.dkzh);
        // The province and repayment-method rows show the name of the objects returned by getDksf
        // and getDkhkfs, so those getters must not return null.
        dksfRtv.setText(entity.getDksf().name);
        swtyhmcRtv.setText(entity.swtyhmc);
        dkztRtv.setText(entity.getDkztCn());
        sfzxhsRtv.setText(entity.isConsignCn());
        // Amount and term get the unit suffixes 元 and 期 by string concatenation, for example
        // 300000元 and 360期.
        dkzeRtv.setText(entity.htdkje + "元");
        dkqsRtv.setText(entity.dkqs + "期");
        dkhkfsRtv.setText(entity.getDkhkfs().name);
        ydfkrqRtv.setText(entity.ydfkrq);
        return root;
    }

    @OnClick(R.id.submitBtn)
    void onNextClick() {
        // The pattern dd gives a two-digit day, for example 05 on the fifth, which is compared
        // numerically with ydhkr.
        String nowDateString = TimeUtils.getNowString(new SimpleDateFormat("dd"));
        // The two getNumber calls use different second arguments, -1 for today and 0 for ydhkr. On
        // an equal day, for example today 15 and ydhkr 15, the tip is shown and the step is
        // blocked.
        if (ValidateUtils.getNumber(nowDateString, -1) == ValidateUtils.getNumber(presenter.entity.ydhkr, 0)) {
            showTips(4, "贷款约定还款日当日不允许办理此业务");
            return;
        }
        // On any other day, the host switches to the protocol page.
        presenter.goPage(ProtocolFragment.class);
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return null;
    }

    @Override
    protected Class<AbstractViewDelegate> getViewDelegateClass() {
        return null;
    }
}
