/*
 * Finds each view the approve delegate needs in the inflated layout, assigns it to the delegate's
 * fields and attaches its two click handlers; unbind undoes all of this. Every lookup is required,
 * so a missing id or wrong view type throws during construction. unbind works once: a second call
 * throws.
 */
package cn.com.norronix.gjj.presenter.view.service.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class ApproveDetailViewDelegate_ViewBinding implements Unbinder {
  private ApproveDetailViewDelegate target;

  /**
   * Kept so unbind can detach the listener; the submit button has no field on the delegate, so
   * this is its only reference.
   */
  private View typeRtvView;

  private View submitBtnView;

  @UiThread
  public ApproveDetailViewDelegate_ViewBinding(final ApproveDetailViewDelegate target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.typeRtv, "field 'typeRtv' and method 'onTypeClick'");
    target.typeRtv = Utils.castView(view, R.id.typeRtv, "field 'typeRtv'", TextView.class);
    typeRtvView = view;
    // The debouncing listener lets through only one of a quick burst of clicks, so a double tap
    // builds or shows the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is cast to TextView and passed in as rtv, so onTypeClick gets the same
        // view as typeRtv.
        target.onTypeClick(Utils.castParam(v, "doClick", 0, "onTypeClick", 0, TextView.class));
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", TextView.class);
    // Only a handler is wired here; the delegate has no field for the submit button.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveDetailViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind hits the check above and throws
    // instead of clearing twice.
    this.target = null;

    target.typeRtv = null;
    target.contentEt = null;

    typeRtvView.setOnClickListener(null);
    typeRtvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
