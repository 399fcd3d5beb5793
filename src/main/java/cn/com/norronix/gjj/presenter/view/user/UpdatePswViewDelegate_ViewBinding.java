/*
 * Connects an UpdatePswViewDelegate to its inflated layout. The constructor looks up each required
 * view by id, assigns the text fields on the delegate, and attaches listeners that forward
 * checkbox changes and submit clicks to the delegate's methods. unbind undoes all of this and
 * nulls the references. The clickable views are kept in fields only so unbind can detach their
 * listeners. The constructor runs once per binding, and a second unbind throws.
 */
package cn.com.norronix.gjj.presenter.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class UpdatePswViewDelegate_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null as the marker that bindings are
   * already cleared.
   */
  private UpdatePswViewDelegate target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View oldPasswordCbView;
  private View passwordCbView;
  private View newPasswordCbView;
  private View submitBtnView;

  @UiThread
  public UpdatePswViewDelegate_ViewBinding(final UpdatePswViewDelegate target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout or has the wrong type.
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.oldPasswordEt, "field 'oldPasswordEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.newPasswordEt, "field 'newPasswordEt'", EditText.class);
    target.safeTv = Utils.findRequiredViewAsType(source, R.id.safeTv, "field 'safeTv'", TextView.class);
    // Each checkbox is cast to CompoundButton so that its checked state, rather than a plain
    // click, reaches the delegate's visibility handler.
    view = Utils.findRequiredView(source, R.id.oldPasswordCb, "method 'onOldPasswordVisibleClick'");
    oldPasswordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onOldPasswordVisibleClick(checked);
          }
        });
    view = Utils.findRequiredView(source, R.id.passwordCb, "method 'onPasswordVisibleClick'");
    passwordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onPasswordVisibleClick(checked);
          }
        });
    view = Utils.findRequiredView(source, R.id.newPasswordCb, "method 'onNewPasswordVisibleClick'");
    newPasswordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onNewPasswordVisibleClick(checked);
          }
        });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onUpdateClick'");
    submitBtnView = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap does not call
    // onUpdateClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePswViewDelegate target = this.target;
    // A second unbind fails here instead of silently running again on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, delegate code that reads these fields sees null.
    target.oldPasswordEt = null;
    target.passwordEt = null;
    target.newPasswordEt = null;
    target.safeTv = null;

    ((CompoundButton) oldPasswordCbView).setOnCheckedChangeListener(null);
    oldPasswordCbView = null;
    ((CompoundButton) passwordCbView).setOnCheckedChangeListener(null);
    passwordCbView = null;
    ((CompoundButton) newPasswordCbView).setOnCheckedChangeListener(null);
    newPasswordCbView = null;
    // Removing the listeners stops the views from keeping the delegate reachable through the
    // anonymous listener classes.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
