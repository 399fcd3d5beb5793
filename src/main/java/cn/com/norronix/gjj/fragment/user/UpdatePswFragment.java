/*
 * Changes the login password, either from a normal session or, when a "password" route argument is
 * present, as a forced change. initData must run before updatePsw: it injects the argument,
 * captures the current token, and logs the user out if the argument is non-empty. updatePsw sends
 * the captured token with the old and new passwords. On success it puts the token back on the user
 * and saves it, then after the tip either goes back or opens the home navigation route and clears
 * the other activities.
 */
package cn.com.norronix.gjj.fragment.user;

import android.text.TextUtils;

import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.presenter.data.user.UpdatePswDataBinder;
import cn.com.norronix.gjj.presenter.view.user.UpdatePswViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/user/update/login/password")
public class UpdatePswFragment extends ToolbarFragment<UpdatePswViewDelegate, UpdatePswDataBinder> {

    /**
     * Filled by ARouter injection in initData. When it is empty or null, the fragment takes the
     * ordinary path.
     */
    @Autowired(name = "password")
    String password;

    /**
     * Holds the token from entry, so that the request and the later restore use the same value.
     */
    String token;

    @Override
    protected Class<UpdatePswDataBinder> getDataBinderClass() {
        return UpdatePswDataBinder.class;
    }

    @Override
    protected Class<UpdatePswViewDelegate> getViewDelegateClass() {
        return UpdatePswViewDelegate.class;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        // The token is read before loginOut so the value in use at entry is kept for the request.
        token = User.get().token;
        if (!TextUtils.isEmpty(password)) {
            // 抹除登录凭证
            User.get().loginOut(getContext());
        }
    }

    public void updatePsw(String oldPassword, String newPassword) {
        getDataBinder().updatePsw(token, oldPassword, newPassword, response -> {
            if (response.isSuccess()) {
                // 保存登录凭证
                User.get().token = token;
                User.get().save(getContext());

                showTips(2, response.msg, v -> {
                    // With no argument the screen was opened from a normal session, so it simply
                    // closes.
                    if (TextUtils.isEmpty(password)) {
                        onBackPressed();
                    } else {
                        // 进入首页 清除最近页面堆栈
                        ARouter.getInstance().build(RouterUtil.getUri("/public/navigation")).navigation(getContext());
                        // Leaves MainActivity as the only activity, so pressing back cannot return
                        // to this screen.
                        ActivitiesManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
                    }
                });
            } else {
                showTips(3, response.msg);
            }
        });
    }

    @Override
    protected String getTitle() {
        return "修改登录密码";
    }
}
