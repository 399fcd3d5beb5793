/*
 * Runs a change-password screen with three password fields and a hint view. If the fragment
 * already supplies a password, the old-password field is filled in and hidden. A checkbox beside
 * each field switches it between masked and plain text. Submit validates all three inputs and
 * hands the old and new password to the fragment. The view fields are assigned by the companion
 * binding class, so they can be used only between binding and unbind.
 */
package cn.com.norronix.gjj.presenter.view.user;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.user.UpdatePswFragment;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.library.tools.ValidateUtils;

public class UpdatePswViewDelegate extends AbstractViewDelegate<UpdatePswFragment> {
    @BindView(R.id.oldPasswordEt)
    EditText oldPasswordEt;
    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.newPasswordEt)
    EditText newPasswordEt;
    @BindView(R.id.safeTv)
    TextView safeTv;

    public UpdatePswViewDelegate(UpdatePswFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        // When the fragment already has a password, it is used as the old password, so the user
        // only types the new one twice, and safeTv is shown in place of the hidden field.
        String guidePwd = presenter.getPassword();
        if (!TextUtils.isEmpty(guidePwd)) {
            oldPasswordEt.setText(guidePwd);
            oldPasswordEt.setVisibility(View.GONE);
            safeTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_update_password;
    }

    @OnCheckedChanged(R.id.oldPasswordCb)
    void onOldPasswordVisibleClick(boolean checked) {
        // When checked, the visible-password variation is used on its own; when unchecked, the
        // password variation is combined with TYPE_CLASS_TEXT so the text is masked again.
        oldPasswordEt.setInputType(checked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // Moves the cursor back to the end of the existing text after the input type changes.
        oldPasswordEt.setSelection(oldPasswordEt.getText().length());
    }

    @OnCheckedChanged(R.id.passwordCb)
    void onPasswordVisibleClick(boolean checked) {
        passwordEt.setInputType(checked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        passwordEt.setSelection(passwordEt.getText().length());
    }

    @OnCheckedChanged(R.id.newPasswordCb)
    void onNewPasswordVisibleClick(boolean checked) {
        newPasswordEt.setInputType(checked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        newPasswordEt.setSelection(newPasswordEt.getText().length());
    }

    @OnClick(R.id.submitBtn)
    void onUpdateClick() {
        String oldPsw = oldPasswordEt.getText().toString();
        String psw = passwordEt.getText().toString();
        String confirmPsw = newPasswordEt.getText().toString();
        // All three inputs must pass isValidateString with both bounds set to 6. If any one fails,
        // the general password prompt is shown and nothing is sent.
        if (ValidateUtils.isValidateString(oldPsw, 6, 6)
                && ValidateUtils.isValidateString(psw, 6, 6)
                && ValidateUtils.isValidateString(confirmPsw, 6, 6)) {
            // Only the new password and its confirmation are compared. The old password is sent as
            // typed and the confirmation is not passed on.
            if (psw.equals(confirmPsw)) {
                presenter.updatePsw(oldPsw, psw);
            } else {
                ToastUtils.showLong(R.string.prompt_fail_input_config_password);
            }
        } else {
            ToastUtils.showLong(R.string.prompt_fail_input_password);
        }
    }
}
