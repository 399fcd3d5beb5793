/*
 * Connects LoginViewDelegate to its inflated layout. The constructor looks up the two EditText
 * fields and attaches listeners that forward the password checkbox and the three clickable views
 * to the delegate's annotated methods. It keeps each listened view so unbind can detach it. unbind
 * nulls the target first, so a second call throws, and then clears the fields and removes the four
 * listeners.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class LoginViewDelegate_ViewBinding implements Unbinder {
  private LoginViewDelegate target;

  private View passwordCbView;

  private View loginBtnView;

  private View registerTvView;

  private View forgetPasswordTvView;

  @UiThread
  public LoginViewDelegate_ViewBinding(final LoginViewDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.accountEt, "field 'accountEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.passwordCb, "method 'onPasswordVisibleClick'");
    passwordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPasswordVisibleClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onLoginClick'");
    loginBtnView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that follow an accepted click until
    // the main loop re-enables it, so a quick double tap calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerTv, "method 'onRegisterClick'");
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordTv, "method 'onForgetPasswordClick'");
    forgetPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above instead
    // of touching views that were already released.
    this.target = null;

    target.accountEt = null;
    target.passwordEt = null;

    ((CompoundButton) passwordCbView).setOnCheckedChangeListener(null);
    passwordCbView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    forgetPasswordTvView.setOnClickListener(null);
    forgetPasswordTvView = null;
  }
}
