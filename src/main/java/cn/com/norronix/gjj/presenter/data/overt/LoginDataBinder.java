/*
 * Handles two sign-in steps. The first logs in with a name and password, then fetches the account
 * list using the returned token. The second takes a User whose current info has an allowed status,
 * logs in to that single account, reloads the user info and saves the user. Both steps use the key
 * "login", so they share one registered disposable slot, and both deliver the user wrapped in an
 * EPResponse.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import android.app.Activity;

import cn.com.norronix.gjj.api.UserApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.constants.StoreConstants;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.tools.EncryptUtils;

import io.reactivex.Observable;

import java.util.List;

public class LoginDataBinder extends AbstractDataBinder<IPresenter> {

    public LoginDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void login(String username, String password, ApiFunction<User> function) {
        // Only the lowercase MD5 hex string of the password is sent, never the password itself.
        recycleDisposable("login", UserApi.request().login(username, EncryptUtils.encryptMD5ToString(password).toLowerCase()).flatMap(o -> {
            if (o.isSuccess()) {
                User user = o.body;
                return UserApi.request().getMultiAccount(o.token).flatMap(r -> {
                    if (r.isSuccess()) {
                        // The token and account list are set on the user only when the
                        // account-list request succeeds. The token comes from the login response,
                        // not from the account-list response.
                        user.token = o.token;
                        user.infos = (List) r.body;
                        // If the login name differs from that of the user held by User.get(), the
                        // stored LoanApply object is deleted.
                        if (!username.equals(User.get().loginName)) {
                            StoreConstants.delObj(LoanApply.class);
                        }
                    }
                    // The account-list response r and the user are wrapped together, whether or
                    // not r succeeded.
                    return Observable.just(new EPResponse<>(r, user));
                });
            } else {
                return Observable.just(new EPResponse<User>(o));
            }
        }).compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
    }


    public void login(User user, ApiFunction<User> function) {
        // grzhzt and spqx are read from the current info before infos is replaced further down.
        // spqx is then stored on the user itself.
        String grzhzt = user.getInfo().grzhzt;
        int spqx = user.getInfo().spqx;
        // Only the status values "01" and "02" start a request; any other status is rejected at
        // once, with no network call.
        if ("01".equals(grzhzt) || "02".equals(grzhzt)) {
            recycleDisposable("login", UserApi.request().loginByOne(user.token, user.getInfo().grzh).flatMap(o -> {
                if (o.isSuccess()) {
                    return UserApi.request().getUserInfo(user.token).map(r -> {
                        if (r.isSuccess()) {
                            user.spqx = spqx;
                            user.infos = (List) r.body;
                            // After the new info list arrives, selectAccount is reset to 0.
                            user.selectAccount = 0;
                        }
                        return new EPResponse<>(r);
                    });
                } else {
                    return Observable.just(o);
                }
            }).map(o -> {
                // The user is saved through the current Activity and returned as the body only on
                // success. A failure keeps the status of the failed step.
                EPResponse<User> r = new EPResponse<>(o);
                if (o.isSuccess()) {
                    Activity activity = getContext();
                    user.save(activity);
                    r.body = user;
                }
                return r;
            }).compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
        } else {
            // The rejection message includes the status text from getGrzhztCn, and the code is
            // "9999999".
            function.onResult(new EPResponse<User>("9999999", "登陆账户为" + user.getInfo().getGrzhztCn() + "，不可登陆"));
        }
    }
}
