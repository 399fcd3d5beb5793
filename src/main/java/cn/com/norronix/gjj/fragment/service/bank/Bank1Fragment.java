/*
 * Lets the user pick a bank from a list of BaseValue entries shown by BaseValueViewDelegate, on
 * behalf of the hosting ReceiptBankFragment. A tapped entry is stored in the host's bank field.
 * The host then either opens Bank2Fragment for a second choice or finishes at once with
 * onComplete(null). The list itself is fetched through the host's get().load, so this fragment
 * needs a ReceiptBankFragment host to do anything.
 */
package cn.com.norronix.gjj.fragment.service.bank;

import android.content.Context;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.service.ReceiptBankFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.presenter.ILoadPresenter;
import cn.com.norronix.gjj.presenter.view.overt.BaseValueViewDelegate;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.tools.activity.SimpleActivity;

import java.util.List;

public class Bank1Fragment extends BaseFragment<BaseValueViewDelegate, AbstractDataBinder> implements ILoadPresenter<List<BaseValue>> {
    /**
     * Set only when the host is a ReceiptBankFragment; both the click listener and load use it
     * without a null check.
     */
    ReceiptBankFragment presenter;

    @Override
    protected Class<BaseValueViewDelegate> getViewDelegateClass() {
        return BaseValueViewDelegate.class;
    }

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof ReceiptBankFragment) {
            presenter = (ReceiptBankFragment) SimpleActivity.getFragment(context);
        }
    }

    @Override
    public void initData() {
        super.initData();
        final Bank1Fragment fragment = this;
        getViewDelegate().setOnItemClickListener(bank -> {
            // Stored before branching so that Bank2Fragment.load can later read this entry's
            // enumid and name from the host.
            fragment.presenter.bank = (BaseValue) bank;
            // The second page opens only when the host has needLhh set and the entry's enumid is
            // "10003". If needLhh is false, any entry completes directly with a null result.
            if(fragment.presenter.needLhh && "10003".equals(((BaseValue) bank).enumid)){
                fragment.presenter.goPage(Bank2Fragment.class);
            } else {
                fragment.presenter.onComplete(null);
            }
        });
    }

    @Override
    public void load(ApiFunction<List<BaseValue>> function) {
        presenter.get().load(function);
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return null;
    }
}
