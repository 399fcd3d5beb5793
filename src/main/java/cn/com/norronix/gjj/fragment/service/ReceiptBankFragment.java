/*
 * Hosts a stack of bank-choosing pages under the "收款银行" toolbar, with key and needLhh injected
 * from the route arguments in initData. load opens Bank1Fragment as the first page and goPage
 * pushes further pages onto the view delegate's stack, which back presses pop before leaving.
 * onComplete puts the public bank field and the given lhh value into an OK result for the hosting
 * activity, then closes.
 */
package cn.com.norronix.gjj.fragment.service;

import android.app.Activity;
import android.content.Intent;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.service.bank.Bank1Fragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.presenter.ILoanHandlePresenter;
import cn.com.norronix.gjj.presenter.data.service.ReceiptBankDataBinder;
import cn.com.norronix.gjj.presenter.view.service.FragmentStackViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/service/receipt/bank")
public class ReceiptBankFragment extends ToolbarFragment<FragmentStackViewDelegate, ReceiptBankDataBinder> implements ILoanHandlePresenter {

    @Autowired
    public String key;

    @Autowired
    public boolean needLhh;

    @Override
    protected String getTitle() {
        return "收款银行";
    }

    @Override
    protected Class<ReceiptBankDataBinder> getDataBinderClass() {
        return ReceiptBankDataBinder.class;
    }

    @Override
    protected Class<FragmentStackViewDelegate> getViewDelegateClass() {
        return FragmentStackViewDelegate.class;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base initialisation, so key and needLhh are filled only from this point
        // on.
        ARouter.getInstance().inject(this);
    }

    public ReceiptBankDataBinder get() {
        return getDataBinder();
    }

    @Override
    public void load(ApiFunction<Void> resume){
        getViewDelegate().putFragment(Bank1Fragment.class);
    }

    @Override
    public void goPage(Class<?> page) {
        getViewDelegate().putFragment(page);
    }

    @Override
    public void close() {
        // Calls the base class's back handling directly, skipping this class's override, so the
        // delegate's page stack is not popped first and the whole fragment is left.
        super.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Only when the delegate's back() returns false does back handling fall to the base class;
        // otherwise the press went back a page and is consumed.
        if (!getViewDelegate().back()) {
            return super.onBackPressed();
        }

        return true;
    }

    public BaseValue bank;

    /**
     * The result carries two extras, "bank" and "lhh"; bank is whatever the field holds at this
     * moment, which may be null if nothing assigned it.
     */
    public void onComplete(final BaseValue lhh) {
        Intent intent = new Intent();
        intent.putExtra("bank", bank);
        intent.putExtra("lhh", lhh);
        getActivity().setResult(Activity.RESULT_OK, intent);
        close();
    }
}
