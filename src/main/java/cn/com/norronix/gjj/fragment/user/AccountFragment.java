/*
 * Shows the user's personal account information at the /service/query/account route, pairing
 * AccountViewDelegate for display with AccountDataBinder for fetching. load passes the caller's
 * callback straight to the binder, so the Account result reaches that caller and is not kept in
 * this fragment.
 */
package cn.com.norronix.gjj.fragment.user;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.Account;
import cn.com.norronix.gjj.presenter.data.user.AccountDataBinder;
import cn.com.norronix.gjj.presenter.view.user.AccountViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/service/query/account")
public class AccountFragment extends ToolbarFragment<AccountViewDelegate, AccountDataBinder> {
    @Override
    protected Class<AccountDataBinder> getDataBinderClass() {
        return AccountDataBinder.class;
    }

    @Override
    protected Class<AccountViewDelegate> getViewDelegateClass() {
        return AccountViewDelegate.class;
    }

    public void load(ApiFunction<Account> callback) {
        getDataBinder().load(callback);
    }

    @Override
    protected String getTitle() {
        return "个人账户信息";
    }
}
