/*
 * Connects RevokeFragment's view fields and its two click methods to the views of an inflated
 * layout, then undoes that in unbind. The constructor looks up every view with Butter Knife's
 * required lookups, which throw if the layout lacks an id. The idcardRtv and submitBtn views get
 * DebouncingOnClickListener callbacks, which ignore rapid repeat taps. The two views are kept so
 * unbind can remove those callbacks.
 */
package cn.com.norronix.gjj.fragment.service.deduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class RevokeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private RevokeFragment target;

  private View idcardRtvView;

  private View submitBtnView;

  @UiThread
  public RevokeFragment_ViewBinding(final RevokeFragment target, View source) {
    this.target = target;

    target.grzhRtv = Utils.findRequiredViewAsType(source, R.id.grzhRtv, "field 'grzhRtv'", PureRowTextView.class);
    target.hkrxmRtv = Utils.findRequiredViewAsType(source, R.id.hkrxmRtv, "field 'hkrxmRtv'", PureRowTextView.class);
    target.hkrzjhRtv = Utils.findRequiredViewAsType(source, R.id.hkrzjhRtv, "field 'hkrzjhRtv'", PureRowTextView.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reasonEt, "field 'reasonEt'", TextView.class);
    View view;
    // A single lookup of idcardRtv serves both the field and the click; castParam then hands the
    // clicked view to onIdcardClick as a TextView.
    view = Utils.findRequiredView(source, R.id.idcardRtv, "field 'idcardRtv' and method 'onIdcardClick'");
    target.idcardRtv = Utils.castView(view, R.id.idcardRtv, "field 'idcardRtv'", PureRowTextView.class);
    idcardRtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdcardClick(Utils.castParam(p0, "doClick", 0, "onIdcardClick", 0, TextView.class));
      }
    });
    // The submit button has no field on the fragment; only its listener is wired.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
    submitBtnView = view;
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
    RevokeFragment target = this.target;
    // Calling unbind a second time fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grzhRtv = null;
    target.hkrxmRtv = null;
    target.hkrzjhRtv = null;
    target.reasonEt = null;
    target.idcardRtv = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    idcardRtvView.setOnClickListener(null);
    idcardRtvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
