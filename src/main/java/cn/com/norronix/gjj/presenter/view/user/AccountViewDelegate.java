/*
 * Shows the signed-in user's fund account summary. The delegate acts as its own
 * ApiFunction<Account> callback: initWidget asks the fragment to load, and onResult fills the rows
 * or switches the status view to a no-network or error state. Identity and company rows come from
 * the cached User.get(), while balances and rates come from the Account in the response. The retry
 * button repeats the same load with the same callback. Tapping the balance row opens the account
 * detail route.
 */
package cn.com.norronix.gjj.presenter.view.user;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.user.AccountFragment;
import cn.com.norronix.gjj.model.Account;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

public class AccountViewDelegate extends AbstractViewDelegate<AccountFragment> implements ApiFunction<Account> {
    /**
     * This id is from the api module's R; every other id here is from the app's R.
     */
    @BindView(cn.com.norronix.api.R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.nameCtv)
    PureRowTextView nameCtv;
    @BindView(R.id.accountCtv)
    PureRowTextView accountCtv;
    @BindView(R.id.statusCtv)
    PureRowTextView statusCtv;
    @BindView(R.id.companyNumCtv)
    PureRowTextView companyNumCtv;
    @BindView(R.id.companyNameCtv)
    PureRowTextView companyNameCtv;
    @BindView(R.id.cardNumCtv)
    PureRowTextView cardNumCtv;
    @BindView(R.id.phoneCtv)
    PureRowTextView phoneCtv;
    @BindView(R.id.balanceCtv)
    PureRowTextView balanceCtv;
    @BindView(R.id.dwyjcCtv)
    PureRowTextView dwyjcCtv;
    @BindView(R.id.gryjcCtv)
    PureRowTextView gryjcCtv;
    @BindView(R.id.jcjsCtv)
    PureRowTextView jcjsCtv;
    @BindView(R.id.yjyeCtv)
    PureRowTextView yjyeCtv;
    @BindView(R.id.jznyCtv)
    PureRowTextView jznyCtv;
    @BindView(R.id.jcztCtv)
    PureRowTextView jcztCtv;
    @BindView(R.id.khrqCtv)
    PureRowTextView khrqCtv;
    @BindView(R.id.snjzyeCtv)
    PureRowTextView snjzyeCtv;
    @BindView(R.id.dngjyeCtv)
    PureRowTextView dngjyeCtv;
    @BindView(R.id.czjceCtv)
    PureRowTextView czjceCtv;
    @BindView(R.id.grjcblCtv)
    PureRowTextView grjcblCtv;
    @BindView(R.id.dwjcblCtv)
    PureRowTextView dwjcblCtv;
    @BindView(R.id.ljsrCtv)
    PureRowTextView ljsrCtv;
    @BindView(R.id.ljzcCtv)
    PureRowTextView ljzcCtv;

    public AccountViewDelegate(AccountFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        // Retry runs the same load as the first attempt, and its result goes through onResult as
        // well.
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(this));
        presenter.load(this);
        // onResult replaces this loading state with content, no network, or an error message.
        multipleStatusView.showLoading();


    }

    @OnClick(R.id.balanceCtv)
    void onBalanceClick() {
        // The path is turned into a route URI by RouterUtil and opened from this delegate's
        // context.
        ARouter.getInstance().build(RouterUtil.getUri("/user/accountDetail")).navigation(getContext());
    }


    @Override
    public void onResult(EPResponse<Account> response) {
        if (response.isSuccess()) {
            multipleStatusView.showContent();
            Account account = response.body;
            // Card number, phone, account status and company rows are filled from the cached user,
            // not from the Account body.
            User user = User.get();
            cardNumCtv.setText(user.getEncryptIdCard());
            phoneCtv.setText(user.getEncryptMobile());
            // The holder's name goes into the name row's pure text, the same slot rows 317 and 319
            // use for their captions, and the value from getZjhm goes into its main text.
            nameCtv.setPureText(account.xingming);
            nameCtv.setText(account.getZjhm());
            accountCtv.setText(account.grzh);
            statusCtv.setText(user.getInfo().getGrzhztCn());
            companyNumCtv.setText(user.getInfo().dwzh);
            companyNameCtv.setText(user.getInfo().dwmc);

            // Units are added by string concatenation, so a null field shows as "null元" instead of
            // a blank.
            balanceCtv.setText(account.grzhye + "元");
            khrqCtv.setText(account.khrq);
            jcztCtv.setText(account.getGrzhztCn());
            // These two rows get their captions set in code, and this repeats on every successful
            // load.
            dwyjcCtv.setPureText("单位月缴存额");
            dwyjcCtv.setText(account.dwyjce + "元");
            gryjcCtv.setPureText("个人月缴存额");
            gryjcCtv.setText(account.gryjce + "元");
            jcjsCtv.setText(account.grjcjs + "元");
            jznyCtv.setText(account.grjzny);
            dngjyeCtv.setText(account.grzhdngjye + "元");
            snjzyeCtv.setText(account.grzhsnjzye + "元");
            czjceCtv.setText(account.czyjce + "元");
            // The rate rows get a percent sign instead of a currency unit; a grjcbl of 12 shows as
            // "12%".
            grjcblCtv.setText(account.grjcbl + "%");
            dwjcblCtv.setText(account.dwjcbl + "%");
            ljsrCtv.setText(account.ljsr + "元");
            ljzcCtv.setText(account.ljzc + "元");
        } else {
            // A network failure shows the no-network state, which has no message; any other
            // failure shows the response message.
            if (response.isNetError()) {
                multipleStatusView.showNoNetwork();
            } else {
                multipleStatusView.showError(response.msg);
            }
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_account;
    }


}
