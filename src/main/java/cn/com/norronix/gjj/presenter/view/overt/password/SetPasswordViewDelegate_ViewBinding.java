/*
 * Wires SetPasswordViewDelegate to its layout in the Butter Knife style. The constructor looks up
 * the two password fields and stores them on the target. It then attaches listeners that forward
 * the two checkboxes' checked state and the submit button's clicks to the delegate's handler
 * methods. It keeps each listened-to view so that unbind can detach those listeners and null the
 * target's fields.
 */
package cn.com.norronix.gjj.presenter.view.overt.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class SetPasswordViewDelegate_ViewBinding implements Unbinder {
  private SetPasswordViewDelegate target;

  /**
   * Kept only so unbind can remove the listener this constructor installed.
   */
  private View passwordCbView;

  private View newPasswordCbView;

  private View submitBtnView;

  @UiThread
  public SetPasswordViewDelegate_ViewBinding(final SetPasswordViewDelegate target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with an exception naming the field if the layout lacks
    // this id or the type does not match.
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.newPasswordEt, "field 'newPasswordEt'", EditText.class);
    View view;
    // The description string only appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.passwordCb, "method 'onPasswordVisibleClick'");
    passwordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPasswordVisibleClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.newPasswordCb, "method 'onNewPasswordVisibleClick'");
    newPasswordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onNewPasswordVisibleClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onBindingClick'");
    submitBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordViewDelegate target = this.target;
    // A second unbind call fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so the binding is marked as spent before any view is touched.
    this.target = null;

    target.passwordEt = null;
    target.newPasswordEt = null;

    ((CompoundButton) passwordCbView).setOnCheckedChangeListener(null);
    passwordCbView = null;
    ((CompoundButton) newPasswordCbView).setOnCheckedChangeListener(null);
    newPasswordCbView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
