/*
 * Sends a password change for the signed-in user, identified by the idNum cached in User, and
 * passes the server's JsonElement response to the caller. The stream goes through a
 * CommonTransformer built with an extra true flag. Its subscription is registered under the key
 * "load".
 */
package cn.com.norronix.gjj.presenter.data.user;

import cn.com.norronix.gjj.api.UserApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.suport.rx.CommonTransformer;

import com.google.gson.JsonElement;

/**
 * 说明: 修改密码
 */
public class UpdatePswDataBinder extends AbstractDataBinder<IPresenter> {
    public UpdatePswDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void updatePsw(String oldPsw, String newPsw, String pswConfirm, final ApiFunction<JsonElement> function) {
        final String idNum = User.get().idNum;
        recycleDisposable("load", UserApi.request()
                .updatePsw(oldPsw, idNum, newPsw, pswConfirm)
                .compose(new CommonTransformer<>(this.presenter, true))
                .subscribe(function::onResult)
        );
    }
}
