/*
 * Shows one loan record for the current user inside a status container that switches between
 * loading, content, empty, no-network and error states. initWidget shows the loading state and
 * asks the presenter to load, passing this delegate as the ApiFunction callback, so the answer
 * comes back through onResult. A successful non-null body is kept in entity and written into the
 * row views. The two click handlers read entity to route to the detail and repayment-plan screens,
 * and do nothing until a body has arrived.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.service.LoanQueryFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoanQueryViewDelegate extends AbstractViewDelegate<LoanQueryFragment> implements ApiFunction<LoanInfo> {

    @BindView(cn.com.norronix.api.R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.nameCtv)
    PureRowTextView nameCtv;

    @BindView(R.id.htbhCtv)
    PureRowTextView htbhCtv;

    @BindView(R.id.dkztCtv)
    PureRowTextView dkztCtv;

    @BindView(R.id.dkzhCtv)
    TextView dkzhCtv;

    @BindView(R.id.hkfsCtv)
    PureRowTextView hkfsCtv;

    @BindView(R.id.dkjeCtv)
    PureRowTextView dkjeCtv;

    @BindView(R.id.dkqsCtv)
    PureRowTextView dkqsCtv;

    @BindView(R.id.dkllCtv)
    PureRowTextView dkllCtv;

    @BindView(R.id.fkrqCtv)
    PureRowTextView fkrqCtv;

    @BindView(R.id.dqrqCtv)
    PureRowTextView dqrqCtv;

    @BindView(R.id.balanceCtv)
    PureRowTextView balanceCtv;

    @BindView(R.id.qhkeCtv)
    PureRowTextView qhkeCtv;

    @BindView(R.id.ydhkrCtv)
    PureRowTextView ydhkrCtv;

    @BindView(R.id.hkyhkCtv)
    PureRowTextView hkyhkCtv;

    @BindView(R.id.yhbjTv)
    TextView yhbjTv;

    @BindView(R.id.yhlxTv)
    TextView yhlxTv;

    @BindView(R.id.syqsTv)
    TextView syqsTv;

    /**
     * Last successful body. It is assigned only in the success branch of onResult, so a failed
     * reload keeps the earlier value and an empty success clears it to null.
     */
    LoanInfo entity;

    public LoanQueryViewDelegate(LoanQueryFragment loanQueryFragment) {
        super(loanQueryFragment);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        // Retry reruns the same load with this delegate as callback; the status view is not
        // switched back to loading here.
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(LoanQueryViewDelegate.this));
        // Shown before the request so the loading state stays up until onResult picks one of the
        // other states.
        multipleStatusView.showLoading();
        presenter.load(this);
    }

    @OnClick(R.id.balanceCtv)
    public void onBalanceClick() {
        if (entity == null) {
            return;
        }
        // Passes stateid and dkzt as the string extras id and dkzt to the route resolved by
        // RouterUtil.
        ARouter.getInstance().build(RouterUtil.getUri("/service/loanDetail")).withString("id", entity.stateid).withString("dkzt", entity.dkzt).navigation(getContext());
    }

    @OnClick(R.id.lookHkjhTv)
    void onHkjhClick() {
        if (entity == null) {
            return;
        }
        // Sends the same id extra as the balance click, plus dkqs, to the repayment-plan route.
        ARouter.getInstance().build(RouterUtil.getUri("/service/repay/plan")).withString("id", entity.stateid).withString("dkqs", entity.dkqs).navigation(getContext());
    }

    @Override
    public void onResult(EPResponse<LoanInfo> epResponse) {
        if (epResponse.isSuccess()) {
            entity = epResponse.body;
            if (entity == null) {
                multipleStatusView.showEmpty();
            } else {
                multipleStatusView.showContent();
                User user = User.get();
                // The name row carries two values: the real name via setPureText and the id-card
                // string via setText.
                nameCtv.setPureText(user.getRealName());
                nameCtv.setText(user.getEncryptIdCard());
                htbhCtv.setText(entity.jkhtbh);
                dkzhCtv.setText(entity.dkzh);
                dkztCtv.setText(entity.getDkzt().name);
                hkfsCtv.setText(entity.getDkhkfs().name);
                // Values are joined with a unit suffix by string concatenation, so htdkje 300000
                // gives 300000元; a null field would show as null元.
                dkjeCtv.setText(entity.htdkje + "元");
                dkqsCtv.setText(entity.dkqs + "期");
                dkllCtv.setText(entity.nll + "%");
                fkrqCtv.setText(entity.ydfkrq);
                dqrqCtv.setText(entity.yddqrq);
                balanceCtv.setText(entity.dkye + "元");
                qhkeCtv.setText(entity.yhke + "元");
                ydhkrCtv.setText(entity.ydhkr + "日");
                hkyhkCtv.setText(entity.swtyhmc);
                yhbjTv.setText(entity.yhbj + "元");
                yhlxTv.setText(entity.yhlx + "元");
                syqsTv.setText(entity.dksyqs + "期");
            }
        } else if (epResponse.isNetError()) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError(epResponse.msg);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_loan_query;
    }
}
