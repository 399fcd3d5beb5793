/*
 * Wires ValidIdentityViewDelegate to its layout in the Butter Knife style. The constructor stores
 * the four input fields and the countdown view on the target. It then attaches debounced click
 * listeners for the code request, face page and next step, which forward to the delegate's
 * handlers. The views with listeners are kept so that unbind can detach them and clear every field
 * the constructor set.
 */
package cn.com.norronix.gjj.presenter.view.overt.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.InputEditText;
import cn.com.norronix.library.widget.VerifyCodeView;

public class ValidIdentityViewDelegate_ViewBinding implements Unbinder {
  private ValidIdentityViewDelegate target;

  private View getVerifyCodeTvView;

  private View facePageTvView;

  private View nextStepBtnView;

  @UiThread
  public ValidIdentityViewDelegate_ViewBinding(final ValidIdentityViewDelegate target,
      View source) {
    this.target = target;

    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.idCardEt, "field 'idCardEt'", InputEditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", InputEditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", InputEditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifyCodeEt, "field 'verifyCodeEt'", InputEditText.class);
    View view;
    // A single lookup serves both the countdown field and its click handler, so the description
    // names both in any error.
    view = Utils.findRequiredView(source, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv' and method 'getVerifyCodeClick'");
    // castView checks the found view is a VerifyCodeView before it is stored on the target.
    target.getVerifyCodeTv = Utils.castView(view, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv'", VerifyCodeView.class);
    getVerifyCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facePageTv, "method 'onVerifyFaceClick'");
    facePageTvView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap does not open the face
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyFaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextStepBtn, "method 'onNextStepClick'");
    nextStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidIdentityViewDelegate target = this.target;
    // A second unbind call fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idCardEt = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.verifyCodeEt = null;
    // The countdown field is cleared like the inputs, while its listener is removed separately
    // below through the stored view.
    target.getVerifyCodeTv = null;

    // Detaching the listeners stops late clicks from reaching a delegate whose fields are now
    // null.
    getVerifyCodeTvView.setOnClickListener(null);
    getVerifyCodeTvView = null;
    facePageTvView.setOnClickListener(null);
    facePageTvView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
  }
}
