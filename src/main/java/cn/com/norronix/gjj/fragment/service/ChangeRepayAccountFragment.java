/*
 * Repayment account change page at /service/repayment/changeAccount. initData injects the id and
 * dkzt route arguments, and load fetches the LoanInfo for id through ChangeRepayAccountDataBinder.
 * save sends the new account details, uploaded files and agreement value through the same binder.
 * Results come back through the ApiFunction callbacks supplied by the caller.
 */
package cn.com.norronix.gjj.fragment.service;

import android.content.Intent;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.presenter.data.service.ChangeRepayAccountDataBinder;
import cn.com.norronix.gjj.presenter.view.service.ChangeRepayAccountViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;

import java.util.List;

/**
 * 还款账户变更
 */
@Route(path = "/service/repayment/changeAccount")
public class ChangeRepayAccountFragment extends ToolbarFragment<ChangeRepayAccountViewDelegate, ChangeRepayAccountDataBinder> {
    public ChangeRepayAccountFragment() {
    }

    @Override
    protected Class<ChangeRepayAccountDataBinder> getDataBinderClass() {
        return ChangeRepayAccountDataBinder.class;
    }

    @Override
    protected Class<ChangeRepayAccountViewDelegate> getViewDelegateClass() {
        return ChangeRepayAccountViewDelegate.class;
    }

    @Override
    protected String getTitle() {
        return "还款账户变更";
    }

    @Autowired
    String id;
    @Autowired
    String dkzt;

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Needs id from injection, so initData must have run first.
     */
    public void load(ApiFunction<LoanInfo> function) {
        getDataBinder().load(id, function);
    }

    public static final int REQUEST_CODE_RECEIPT_BANK = 1;

    public void save(String accountPerson, String accountNumber, String accountName, String openingBank, List<UploadFile> files, String agreement, ApiFunction<JsonElement> function) {
        getDataBinder().save(accountPerson, accountNumber, accountName, openingBank, files, agreement, function);
    }

    /**
     * The empty body replaces the base handling, so no result that reaches this fragment is acted
     * on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
