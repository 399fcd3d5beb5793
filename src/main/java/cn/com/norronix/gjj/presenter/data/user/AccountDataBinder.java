/*
 * Fetches the signed-in user's account through UserApi and passes the caller a response that holds
 * at most one Account. The request uses the cached User's token plus two fields from its info. The
 * returned list is cut down to its first element. The stream then goes through a
 * LoadingTransformer tied to the presenter before the callback gets the result.
 */
package cn.com.norronix.gjj.presenter.data.user;

import cn.com.norronix.gjj.api.UserApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.Account;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

public class AccountDataBinder extends AbstractDataBinder<IPresenter> {

    public AccountDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(final ApiFunction<Account> callback) {
        final User user = User.get();
        recycleDisposable("load", UserApi.request()
                .getAccount(user.token, user.getInfo().grzhzt, user.getInfo().dwzh)
                .map(listBaseBodyType -> {
                    // A failed call, a null body or an empty list all produce a response built
                    // from the original with no Account attached, so callers must check success
                    // before reading the body.
                    if (!listBaseBodyType.isSuccess() || listBaseBodyType.body == null || listBaseBodyType.body.isEmpty()) {
                        return new EPResponse<Account>(listBaseBodyType);
                    }
                    // only the first account is used
                    return new EPResponse<Account>(listBaseBodyType, listBaseBodyType.body.get(0));
                })
                .compose(new LoadingTransformer<>(this.presenter))
                .subscribe(callback::onResult)
        );
    }
}
