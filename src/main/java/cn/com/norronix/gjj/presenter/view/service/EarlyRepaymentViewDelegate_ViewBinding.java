/*
 * Attaches the views of an inflated early-repayment layout to the fields of an
 * EarlyRepaymentViewDelegate, and routes taps on the tqhkRtv row to the delegate's onTqhkClick.
 * The constructor resolves every view up front, so a missing id or a wrong widget type fails at
 * bind time rather than on first use. unbind reverses the work: it nulls the delegate's fields and
 * detaches the one listener. It must run exactly once after construction, because a second call
 * throws.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;

public class EarlyRepaymentViewDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate whose fields are filled in. It is set to null by unbind, and that null is what
   * marks the bindings as cleared.
   */
  private EarlyRepaymentViewDelegate target;

  /**
   * Kept only so unbind can remove the click listener later, since the delegate's own tqhkRtv
   * field is nulled first.
   */
  private View tqhkView;

  @UiThread
  public EarlyRepaymentViewDelegate_ViewBinding(final EarlyRepaymentViewDelegate target,
      View source) {
    this.target = target;

    View view;
    // Only multipleStatusView takes its id from the api module's R; every row below takes its id
    // from the dxalgjj R, so both resource sets must be in the inflated layout.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.grzhRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.grzhRtv, "field 'grzhRtv'", PureRowTextView.class);
    target.zjhmRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.zjhmRtv, "field 'zjhmRtv'", PureRowTextView.class);
    target.hthRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.hthRtv, "field 'hthRtv'", PureRowTextView.class);
    target.fkhmRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.fkhmRtv, "field 'fkhmRtv'", PureRowTextView.class);
    target.fkyhRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.fkyhRtv, "field 'fkyhRtv'", PureRowTextView.class);
    target.fkzhRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.fkzhRtv, "field 'fkzhRtv'", PureRowTextView.class);
    target.jkjeRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.jkjeRtv, "field 'jkjeRtv'", PureRowTextView.class);
    target.jkqsRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.jkqsRtv, "field 'jkqsRtv'", PureRowTextView.class);
    target.syqsRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.syqsRtv, "field 'syqsRtv'", PureRowTextView.class);
    target.yhbjRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.yhbjRtv, "field 'yhbjRtv'", PureRowTextView.class);
    target.whbjRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.whbjRtv, "field 'whbjRtv'", PureRowTextView.class);
    // Looked up as a plain View first because the same view feeds both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.tqhkRtv, "field 'tqhkRtv' and method 'onTqhkClick'");
    target.tqhkRtv = Utils.castView(view, cn.com.norronix.dxalgjj.R.id.tqhkRtv, "field 'tqhkRtv'", PureRowTextView.class);
    tqhkView = view;
    // The debouncing listener drops taps that arrive in quick succession, so onTqhkClick is not
    // fired twice by one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Casts the clicked view back to PureRowTextView; if the view is another type, this throws
        // with the listener and method names in the message.
        target.onTqhkClick(Utils.<PureRowTextView>castParam(p0, "doClick", 0, "onTqhkClick", 0, PureRowTextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing views, so a repeated call
    // hits the check below instead of clearing twice.
    EarlyRepaymentViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.grzhRtv = null;
    target.zjhmRtv = null;
    target.hthRtv = null;
    target.fkhmRtv = null;
    target.fkyhRtv = null;
    target.fkzhRtv = null;
    target.jkjeRtv = null;
    target.jkqsRtv = null;
    target.syqsRtv = null;
    target.yhbjRtv = null;
    target.whbjRtv = null;
    target.tqhkRtv = null;

    // Detaching the listener ends the anonymous class's reference to the old delegate once this
    // binding is dropped.
    tqhkView.setOnClickListener(null);
    tqhkView = null;
  }
}
