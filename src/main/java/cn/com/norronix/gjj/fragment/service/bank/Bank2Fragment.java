/*
 * Second step of bank selection. It lists entries loaded with loadLhh for the bank that
 * Bank1Fragment stored on the host ReceiptBankFragment, and hands the tapped entry to the host's
 * onComplete as the final result.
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

public class Bank2Fragment extends BaseFragment<BaseValueViewDelegate, AbstractDataBinder> implements ILoadPresenter<List<BaseValue>> {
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
        final Bank2Fragment fragment = this;
        getViewDelegate().setOnItemClickListener(bank -> {
            // Unlike the first step, the tapped entry itself is the result passed to the host.
            fragment.presenter.onComplete((BaseValue) bank);
        });
    }

    @Override
    public void load(ApiFunction<List<BaseValue>> function) {
        // Relies on presenter.bank having been set by Bank1Fragment's click before goPage opened
        // this page; its enumid and name parameterise the request.
        presenter.get().loadLhh(presenter.bank.enumid,presenter.bank.name,function);
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return null;
    }
}
