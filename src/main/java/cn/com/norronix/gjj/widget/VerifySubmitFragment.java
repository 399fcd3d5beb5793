/*
 * A dialog that confirms the user's identity before a submission. It offers two routes: an SMS
 * code checked against the user's mobile, or a face check page opened in a web route. ButterKnife
 * binds the views and click methods. The network calls go through a VerifyCodeDataBinder built on
 * the host activity, which must implement IPresenter. Success on the code route, or any BizNo
 * event on RxBus, dismisses the dialog and sends true to the result listener. onDestroy releases
 * the binder and the bus subscription.
 */
package cn.com.norronix.gjj.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.BizNo;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.presenter.data.overt.VerifyCodeDataBinder;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.suport.rx.RxBus;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.VerifyCodeView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VerifySubmitFragment extends DialogFragment {

    AppCompatDialog mDialog;
    VerifyCodeDataBinder dataBinder;

    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.verifyCodeEt)
    EditText verifyCodeEt;
    @BindView(R.id.getVerifyCodeTv)
    VerifyCodeView getVerifyCodeTv;

    /**
     * Receives true on success and nothing on failure. It must be set before a success arrives.
     */
    Consumer<Boolean> listener;

    Disposable disposable;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (mDialog == null) {
            // The binder reports through the host activity, cast to IPresenter in getPresenter.
            dataBinder = new VerifyCodeDataBinder(getPresenter());

            mDialog = new AppCompatDialog(getActivity(), cn.com.norronix.api.R.style.Dialog);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_frag_verify_submit, null);
            // Binding fills the three view fields and attaches the four click handlers.
            ButterKnife.bind(this, view);

            mDialog.setContentView(view);

            // The field shows the getEncryptMobile value, while the requests below send getMobile.
            phoneEt.setText(User.get().getEncryptMobile());

            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();

            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.alpha = 0.7f;
            params.gravity = Gravity.CENTER;
            mDialog.getWindow().setAttributes(params);

            // The keyboard is requested for the code field after the dialog shows. Flag 1 is
            // InputMethodManager.SHOW_IMPLICIT.
            mDialog.setOnShowListener(di -> {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(verifyCodeEt, 1);
            });

            // Any BizNo published on the bus closes the dialog and reports success. It is observed
            // on the main thread because it touches the UI.
            disposable = RxBus.singleton().toObservable(BizNo.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        onCanceClick();
                        listener.accept(true);
                    });

        }
        return mDialog;
    }

    /**
     * Disposing the subscription stops a later BizNo event from reaching a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataBinder != null) {
            dataBinder.destroy();
            dataBinder = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    IPresenter getPresenter() {
        return (IPresenter) getActivity();
    }

    @OnClick(R.id.getVerifyCodeTv)
    public void getVerifyCodeClick() {
        VerifySubmitFragment frag = this;
        dataBinder.getVerifyCode(User.get().getMobile(), response -> {
            if (!response.isSuccess()) {
                frag.getVerifyCodeTv.revert();
                frag.getPresenter().showTips(3, response.msg);
            } else {
                frag.getPresenter().showTips(2, response.msg);
            }
        });
        getVerifyCodeTv.start();
    }

    /**
     * On success, the response body is the URL opened through the "/public/web" route. On failure,
     * the message is shown as a tip.
     */
    @OnClick(R.id.facePageTv)
    void onVerifyFaceClick() {
        VerifySubmitFragment frag = this;
        dataBinder.generateFaceUrl(response -> {
            if (response.isSuccess()) {
                ARouter.getInstance().build(RouterUtil.getUri("/public/web"))
                        .withString("url", response.body)
                        .navigation(frag.getContext());
            } else {
                frag.getPresenter().showTips(3, response.msg);
            }
        });
    }

    @OnClick(R.id.sureTv)
    void onSureClick() {
        String verifyCode = verifyCodeEt.getText().toString();
        if (!ValidateUtils.isValidateString(verifyCode, 4, 6)) {
            getPresenter().showTips(4, getContext().getString(R.string.prompt_fail_input_verify_code));
            return;
        }
        VerifySubmitFragment frag = this;
        dataBinder.verifyCode(User.get().getMobile(), verifyCode, response -> {
            if (!response.isSuccess()) {
                frag.getPresenter().showTips(3, response.msg);
                return;
            }
            // The dialog is closed before the listener is told. Any exception from either step is
            // printed rather than thrown into the callback.
            try {
                frag.onCanceClick();
                listener.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @OnClick(R.id.cancelTv)
    void onCanceClick() {
        try {
            dismiss();
        } catch (IllegalStateException e) {
            //抑制异常
        }
    }

    public void setOnResultListener(Consumer<Boolean> listener) {
        this.listener = listener;
    }

}
