/*
 * Hosts the register and forgot-password flows in a stack of pages. The "type" argument picks the
 * toolbar title. load pushes ValidIdentityFragment as the first page and goPage pushes later ones.
 * Back presses pop the stack before the screen itself is left, while close leaves directly. The
 * type field, the public map and get() expose state to other code.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.overt.password.ValidIdentityFragment;
import cn.com.norronix.gjj.presenter.ILoanHandlePresenter;
import cn.com.norronix.gjj.presenter.data.overt.ResetPasswordDataBinder;
import cn.com.norronix.gjj.presenter.view.service.FragmentStackViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/public/resetPassword")
public class ResetPasswordFragment extends ToolbarFragment<FragmentStackViewDelegate, ResetPasswordDataBinder> implements ILoanHandlePresenter {
    /**
     * Holds one of the ResetType values, read from the arguments in initData.
     */
    public int type;
    public Map<String, String> map = new HashMap<>();

    @Override
    protected Class<ResetPasswordDataBinder> getDataBinderClass() {
        return ResetPasswordDataBinder.class;
    }

    @Override
    protected Class<FragmentStackViewDelegate> getViewDelegateClass() {
        return FragmentStackViewDelegate.class;
    }

    /**
     * Gives other code public access to this screen's ResetPasswordDataBinder.
     */
    public ResetPasswordDataBinder get() {
        return getDataBinder();
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to REGISTER when the "type" key is missing; getArguments() must not be null
        // here.
        this.type = getArguments().getInt("type", ResetType.REGISTER);
        // Any value other than REGISTER, including FORGET_PSW, shows the forgot-password title.
        getViewDelegate().toolbar.setTitle(type == ResetType.REGISTER ? R.string.register : R.string.forget_password);
    }

    @Override
    public void load(ApiFunction<Void> function) {
        // Starts the flow by pushing the identity check as the first page.
        getViewDelegate().putFragment(ValidIdentityFragment.class);
    }

    @Override
    public void goPage(Class<?> cls) {
        getViewDelegate().putFragment(cls);
    }

    @Override
    public boolean onBackPressed() {
        // Steps back inside the fragment stack first, and then the press is consumed. The default
        // back handling runs only when back() returns false.
        if (!getViewDelegate().back())
            return super.onBackPressed();
        return true;
    }

    @Override
    public void close() {
        // Calls the parent's back handling directly, skipping this class's onBackPressed, so the
        // fragment stack is not popped first.
        super.onBackPressed();
    }

    // 重置类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResetType {

        //注册
        int REGISTER = 1;

        //忘记密码
        int FORGET_PSW = 2;
    }
}
