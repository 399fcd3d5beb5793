/*
 * Drives the login form. initWidget pre-fills the account field from User.get(), the checkbox
 * toggles password masking, and the login button checks both fields before passing the trimmed
 * values to the presenter, with this delegate as the callback. The presenter answers through
 * OnSelectLoginListener. onSelectLogin shows a chooser whose pick goes back to
 * presenter.selectLogin, and onLoginSuccess opens the navigation route and then calls
 * ActivitiesManager's finishAllActivityExceptOne with MainActivity. The register and
 * forgot-password links both open the reset-password route and differ only in the type extra, 1 or
 * 2.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.fragment.overt.LoginFragment;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginViewDelegate extends AbstractViewDelegate<LoginFragment> implements LoginFragment.OnSelectLoginListener {
    @BindView(R.id.accountEt)
    public EditText accountEt;
    @BindView(R.id.passwordEt)
    EditText passwordEt;

    public LoginViewDelegate(LoginFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        User auth = User.get();
        // With a saved ID number the user only has to type the password, so focus moves straight
        // there.
        if (!TextUtils.isEmpty(auth.idNum)) {
            accountEt.setText(auth.idNum);
            passwordEt.requestFocus();
        }
    }

    @OnCheckedChanged(R.id.passwordCb)
    void onPasswordVisibleClick(boolean checked) {
        passwordEt.setInputType(checked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT));
        // Changing the input type can move the caret, so it is put back after the last character.
        passwordEt.setSelection(passwordEt.getText().length());
    }

    @OnClick(R.id.loginBtn)
    void onLoginClick() {
        String idnum = accountEt.getText().toString();
        String password = passwordEt.getText().toString();
        // The ID number goes to isValidateString with bounds 18 and 18, and the password with 0
        // and 30. These checks run on the raw text, while login receives the trimmed text.
        if (!ValidateUtils.isValidateString(idnum, 18, 18)) {
            showTips(4, R.string.prompt_fail_input_idcard);
        } else if (!ValidateUtils.isValidateString(password, 0, 30)) {
            showTips(4, R.string.prompt_fail_input_password);
        } else {
            presenter.login(idnum.trim(), password.trim(), this);
        }
    }

    @OnClick(R.id.registerTv)
    void onRegisterClick() {
        ARouter.getInstance()
                .build(RouterUtil.getUri("/public/resetPassword"))
                .withInt("type", 1)
                .navigation(getContext());
    }

    @OnClick(R.id.forgetPasswordTv)
    void onForgetPasswordClick() {
        ARouter.getInstance()
                .build(RouterUtil.getUri("/public/resetPassword"))
                .withInt("type", 2)
                .navigation(getContext());
    }

    @Override
    public void onSelectLogin(CharSequence[] items) {
        new AlertDialog.Builder(getContext())
                .setTitle("登录账户选择")
                .setItems(items, (dialog, which) -> {
                    dialog.dismiss();
                    presenter.selectLogin(which, LoginViewDelegate.this);
                })
                .create()
                .show();
    }

    @Override
    public void onLoginSuccess(User user) {
        ARouter.getInstance()
                .build(RouterUtil.getUri("/public/navigation"))
                .navigation(getContext());
        // Runs after the navigation request has been made; MainActivity is the one class passed to
        // be kept.
        ActivitiesManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_login;
    }
}
