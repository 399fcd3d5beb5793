/*
 * Connects VerifySubmitFragment to its layout. The constructor looks up each view by id, assigns
 * the three view fields, and attaches debouncing click listeners that call the fragment's four
 * click methods. It keeps the clicked views so unbind can detach the listeners and clear the
 * fragment's fields. A second unbind is rejected.
 */
package cn.com.norronix.gjj.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.VerifyCodeView;

public class VerifySubmitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VerifySubmitFragment target;

  private View viewGetVerifyCode;
  private View viewVerifyFace;
  private View viewSure;
  private View viewCancel;

  @UiThread
  public VerifySubmitFragment_ViewBinding(final VerifySubmitFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with the given description if the id is missing or the view has
    // another type.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifyCodeEt, "field 'verifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv' and method 'getVerifyCodeClick'");
    target.getVerifyCodeTv = Utils.castView(view, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv'", VerifyCodeView.class);
    viewGetVerifyCode = view;
    // DebouncingOnClickListener ignores a click that arrives immediately after another, so a fast
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCodeClick();
      }
    });
    // facePageTv has no field on the fragment and is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.facePageTv, "method 'onVerifyFaceClick'");
    viewVerifyFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyFaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'onSureClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onCanceClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCanceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifySubmitFragment target = this.target;
    // Clearing target first means a second call fails at this check instead of hitting views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.verifyCodeEt = null;
    target.getVerifyCodeTv = null;

    // Removing the listeners stops views that outlive the binding from calling back into the
    // fragment.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewVerifyFace.setOnClickListener(null);
    viewVerifyFace = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
