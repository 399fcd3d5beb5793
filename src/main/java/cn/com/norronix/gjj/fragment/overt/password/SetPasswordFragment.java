/*
 * Final step of password reset: once attached, it takes the hosting ResetPasswordFragment as its
 * presenter and reads the identity fields that the earlier step stored in that presenter's shared
 * map. It submits them with the new password through the presenter's data binder. On success a tip
 * is shown whose callback closes the reset flow, and on failure the server message is shown.
 * onAttachContext must have found the presenter before resetPassword runs.
 */
package cn.com.norronix.gjj.fragment.overt.password;

import android.content.Context;

import cn.com.norronix.gjj.fragment.overt.ResetPasswordFragment;
import cn.com.norronix.gjj.presenter.view.overt.password.SetPasswordViewDelegate;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.tools.activity.SimpleActivity;

import java.util.Map;

/**
 * 密码重置-设置新密码
 */
public class SetPasswordFragment extends BaseFragment<SetPasswordViewDelegate, AbstractDataBinder> {
    public SetPasswordFragment() {
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return AbstractDataBinder.class;
    }

    @Override
    protected Class<SetPasswordViewDelegate> getViewDelegateClass() {
        return SetPasswordViewDelegate.class;
    }

    /**
     * Host page that owns the shared form map, the reset type and the data binder used by this
     * step.
     */
    ResetPasswordFragment presenter;

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof ResetPasswordFragment) {
            this.presenter = (ResetPasswordFragment) SimpleActivity.getFragment(context);
        }
    }

    public void resetPassword(String newPassword) {
        Map<String, String> map = presenter.map;
        presenter.get().resetPassword(presenter.type, map.get("type"), map.get("idCard"), map.get("name"), map.get("phone"), map.get("key"), newPassword, response -> {
            if (response.isSuccess()) {
                showTips(2, response.msg, v -> presenter.close());
            } else {
                showTips(3, response.msg);
            }
        });
    }
}
