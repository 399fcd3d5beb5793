/*
 * Backs an identity-check screen with ID card, name, phone and verification-code inputs. Three
 * click actions each read the current texts and check them in a fixed order: ID card with bounds
 * 18 and 18, name with 2 and 10, phone with 11 and 11. The first failing check shows its own tip
 * and stops. Requesting a code starts the countdown view before calling the presenter, then
 * reverts it if the response fails. The face action and the next-step action pass the checked
 * values to the presenter, and next step also checks the code with bounds 4 and 6.
 */
package cn.com.norronix.gjj.presenter.view.overt.password;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.overt.password.ValidIdentityFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.InputEditText;
import cn.com.norronix.library.widget.VerifyCodeView;

/**
 * Description：ValidIdentity
 */
public class ValidIdentityViewDelegate extends AbstractViewDelegate<ValidIdentityFragment> {

    @BindView(R.id.idCardEt)
    InputEditText idCardEt;
    @BindView(R.id.nameEt)
    InputEditText nameEt;
    @BindView(R.id.phoneEt)
    InputEditText phoneEt;
    @BindView(R.id.verifyCodeEt)
    InputEditText verifyCodeEt;
    /**
     * The countdown view is started on a code request and reverted when the request fails.
     */
    @BindView(R.id.getVerifyCodeTv)
    VerifyCodeView getVerifyCodeTv;

    public ValidIdentityViewDelegate(ValidIdentityFragment presenter) {
        super(presenter);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_valid_identity;
    }

    @OnClick(R.id.getVerifyCodeTv)
    public void getVerifyCodeClick() {
        String idCard = idCardEt.getText().toString(),
                name = nameEt.getText().toString(),
                phone = phoneEt.getText().toString();
        // All input failures in this class use tip type 4, so only the message differs between
        // fields.
        if (!ValidateUtils.isValidateString(idCard, 18, 18)) {
            showTips(4, R.string.prompt_fail_input_idcard);
        } else if (!ValidateUtils.isValidateString(name, 2, 10)) {
            showTips(4, R.string.prompt_fail_input_name);
        } else if (!ValidateUtils.isValidateString(phone, 11, 11)) {
            showTips(4, R.string.prompt_fail_input_phone);
        } else {
            // Starting before the request blocks further requests while it is in flight.
            getVerifyCodeTv.start();
            presenter.getVerifyCode(idCard, name, phone, response -> {
                // On failure the countdown is undone so the user can ask again, and the server
                // message is shown with type 3. On success the server message is shown with type
                // 2.
                if (!response.isSuccess()) {
                    getVerifyCodeTv.revert();
                    showTips(3, response.msg);
                } else {
                    showTips(2, response.msg);
                }
            });
        }
    }

    /**
     * Runs the same three checks as the code request but needs no verification code.
     */
    @OnClick(R.id.facePageTv)
    void onVerifyFaceClick() {
        String idCard = idCardEt.getText().toString(),
                name = nameEt.getText().toString(),
                phone = phoneEt.getText().toString();
        if (!ValidateUtils.isValidateString(idCard, 18, 18)) {
            showTips(4, R.string.prompt_fail_input_idcard);
        } else if (!ValidateUtils.isValidateString(name, 2, 10)) {
            showTips(4, R.string.prompt_fail_input_name);
        } else if (!ValidateUtils.isValidateString(phone, 11, 11)) {
            showTips(4, R.string.prompt_fail_input_phone);
        } else {
            presenter.generateFaceUrl(idCard, name, phone);
        }
    }

    @OnClick(R.id.nextStepBtn)
    public void onNextStepClick() {
        String idCard = idCardEt.getText().toString(),
                name = nameEt.getText().toString(),
                phone = phoneEt.getText().toString(),
                verifyCode = verifyCodeEt.getText().toString();
        if (!ValidateUtils.isValidateString(idCard, 18, 18)) {
            showTips(4, R.string.prompt_fail_input_idcard);
        } else if (!ValidateUtils.isValidateString(name, 2, 10)) {
            showTips(4, R.string.prompt_fail_input_name);
        } else if (!ValidateUtils.isValidateString(phone, 11, 11)) {
            showTips(4, R.string.prompt_fail_input_phone);
        } else if (!ValidateUtils.isValidateString(verifyCode, 4, 6)) {
            showTips(4, R.string.prompt_fail_input_verify_code);
        } else {
            presenter.verifyForm(idCard, name, phone, verifyCode);
        }
    }

    /**
     * Returns the raw current text with no validation, unlike the click handlers.
     */
    public String getIdCard() {
        return idCardEt.getText().toString();
    }

    public String getName() {
        return nameEt.getText().toString();
    }

    public String getPhone() {
        return phoneEt.getText().toString();
    }
}
