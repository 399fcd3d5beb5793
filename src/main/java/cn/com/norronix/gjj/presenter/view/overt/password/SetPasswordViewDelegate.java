/*
 * Backs a set-password screen with two password fields, each with a checkbox that shows or masks
 * its text. On submit it runs both texts through ValidateUtils.isValidateString with bounds 0 and
 * 30 and requires the two texts to be equal. Only then does it hand the password to the
 * presenter's resetPassword. The companion binding class fills the fields and routes the checkbox
 * and button events here.
 */
package cn.com.norronix.gjj.presenter.view.overt.password;

import android.text.InputType;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.overt.password.SetPasswordFragment;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.library.tools.ValidateUtils;

/**
 * Description：SetPassword
 */
public class SetPasswordViewDelegate extends AbstractViewDelegate<SetPasswordFragment> {

    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.newPasswordEt)
    EditText newPasswordEt;

    public SetPasswordViewDelegate(SetPasswordFragment presenter) {
        super(presenter);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_set_password;
    }


    /**
     * Toggle密码展示与隐藏
     */
    @OnCheckedChanged(R.id.passwordCb)
    public void onPasswordVisibleClick(boolean isChecked) {
        // A checked box selects the visible-password variation. An unchecked box selects text
        // class plus the password variation, which masks the characters.
        passwordEt.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Puts the cursor back at the end of the text after the input type changes, so typing
        // continues where it left off.
        passwordEt.setSelection(passwordEt.getText().length());
    }

    @OnCheckedChanged(R.id.newPasswordCb)
    public void onNewPasswordVisibleClick(boolean isChecked) {
        newPasswordEt.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPasswordEt.setSelection(newPasswordEt.getText().length());
    }


    @OnClick(R.id.submitBtn)
    public void onBindingClick() {
        String password = passwordEt.getText().toString(),
                newPassword = newPasswordEt.getText().toString();
        // If either field fails the bounds check, this message wins over the mismatch message
        // below.
        if (!ValidateUtils.isValidateString(password, 0, 30) || !ValidateUtils.isValidateString(newPassword, 0, 30)) {
            ToastUtils.showLong(R.string.prompt_fail_input_password);
        } else if (!password.equals(newPassword)) {
            ToastUtils.showLong(R.string.prompt_fail_input_config_password);
        } else {
            // Reached only when both texts pass and are equal, so either string could be passed
            // here.
            presenter.resetPassword(password);
        }
    }

}
