/*
 * Logs in over two steps. login sends the username and password through the data binder and keeps
 * the reply's user in mUser. If that reply lists more than one account, the caller gets display
 * strings through onSelectLogin and then calls selectLogin with the chosen index. With one account
 * or none, selectLogin(0) runs at once.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.model.UserInfo;
import cn.com.norronix.gjj.presenter.data.overt.LoginDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.LoginViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/login")
public class LoginFragment extends ToolbarFragment<LoginViewDelegate, LoginDataBinder> {
    /**
     * Set from every first-step reply, whether or not it succeeded; selectLogin reads it.
     */
    User mUser;

    @Override
    protected Class<LoginDataBinder> getDataBinderClass() {
        return LoginDataBinder.class;
    }

    @Override
    protected Class<LoginViewDelegate> getViewDelegateClass() {
        return LoginViewDelegate.class;
    }

    public void login(String username, String psw, OnSelectLoginListener listener) {
        getDataBinder().login(username, psw, response -> {
            mUser = response.body;
            if (response.isSuccess()) {
                int size = response.body.infos.size();
                if (size > 1) {
                    // 多个账户时交给调用方选择
                    CharSequence[] arrays = new CharSequence[size];
                    for (int i = 0; i < size; i++) {
                        UserInfo info = response.body.infos.get(i);
                        // Entry i describes infos.get(i), so a picked index is also the position
                        // for selectLogin. For example, two accounts give two entries, each with
                        // two lines: grzh with getGrzhztCn() in brackets, then dwmc with dwzh in
                        // brackets.
                        arrays[i] = info.grzh + "(" + info.getGrzhztCn() + ")\n"
                                + info.dwmc + "(" + info.dwzh + ")\n";
                    }
                    listener.onSelectLogin(arrays);
                } else
                    selectLogin(0, listener);
            } else
                showTips(3, response.msg);
        });
    }

    public void selectLogin(int position, OnSelectLoginListener listener) {
        // Needs login to have run first, because mUser is read here; the chosen index is stored on
        // that user before it is sent again.
        mUser.selectAccount = position;
        getDataBinder().login(mUser, response -> {
            if (response.isSuccess()) {
                // The listener receives the second reply's user, through the callback handed to
                // showTips.
                showTips(2, "登录成功", v1 -> listener.onLoginSuccess(response.body));
            } else
                showTips(3, response.msg);
        });
    }

    @Override
    protected String getTitle() {
        return "登录";
    }

    public interface OnSelectLoginListener {

        void onLoginSuccess(User user);

        void onSelectLogin(CharSequence[] arrays);
    }
}
