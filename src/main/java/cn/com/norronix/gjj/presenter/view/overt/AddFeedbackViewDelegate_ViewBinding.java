/*
 * Connects AddFeedbackViewDelegate to its layout. It finds the seven field views, casts each to
 * its declared type, and wires debouncing click listeners for the type field, the
 * verification-code button and the submit button. Those three views are kept so unbind can detach
 * them. unbind nulls the target's fields and the listeners in one pass, and it throws if called
 * twice.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.InputEditText;
import cn.com.norronix.library.widget.VerifyCodeView;

public class AddFeedbackViewDelegate_ViewBinding implements Unbinder {
  private AddFeedbackViewDelegate target;

  private View view2131297009;

  private View view2131296531;

  private View view2131296934;

  @UiThread
  public AddFeedbackViewDelegate_ViewBinding(final AddFeedbackViewDelegate target, View source) {
    this.target = target;

    View view;
    // typeEt is both a field and a click source, so it is found as a plain View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.typeEt, "field 'typeEt' and method 'onTypeClick'");
    target.typeEt = Utils.castView(view, R.id.typeEt, "field 'typeEt'", EditText.class);
    view2131297009 = view;
    // DebouncingOnClickListener filters rapid repeated taps and calls doClick only for those it
    // lets through, so the picker or progress is not triggered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", InputEditText.class);
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.idcardEt, "field 'idcardEt'", InputEditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", InputEditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifyCodeEt, "field 'verifyCodeEt'", InputEditText.class);
    // The verification-code button follows the same find, cast and keep pattern, because the
    // delegate calls start and revert on it as a field.
    view = Utils.findRequiredView(source, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv' and method 'getVerifyCodeClick'");
    target.getVerifyCodeTv = Utils.castView(view, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv'", VerifyCodeView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCodeClick();
      }
    });
    // submitBtn has no field on the target, so the view kept here is the only reference that lets
    // unbind reach its listener.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFeedbackViewDelegate target = this.target;
    // The target reference is cleared right after this check, so a repeated unbind fails here
    // instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeEt = null;
    target.nameEt = null;
    target.idcardEt = null;
    target.phoneEt = null;
    target.contentEt = null;
    target.verifyCodeEt = null;
    target.getVerifyCodeTv = null;

    // Listeners are detached so that views which outlive the binding do not call into a released
    // target.
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
