/*
 * Wires a HalfwayBusinessViewBinder.Holder to its item view. Nine PureRowTextView fields are
 * looked up by id, and clicks on the submit button are routed to the holder's onSubmitClick.
 * unbind reverses this once, nulling the fields and detaching the button listener. A second call
 * throws because target is already null.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class HalfwayBusinessViewBinder$Holder_ViewBinding implements Unbinder {
  private HalfwayBusinessViewBinder.Holder target;

  /**
   * The button is kept so that unbind can remove the listener from the same view it was set on.
   */
  private View submitBtn;

  @UiThread
  public HalfwayBusinessViewBinder$Holder_ViewBinding(final HalfwayBusinessViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ywlshTv = Utils.findRequiredViewAsType(source, R.id.ywlshTv, "field 'ywlshTv'", PureRowTextView.class);
    target.ywztTv = Utils.findRequiredViewAsType(source, R.id.ywztTv, "field 'ywztTv'", PureRowTextView.class);
    target.ywlxTv = Utils.findRequiredViewAsType(source, R.id.ywlxTv, "field 'ywlxTv'", PureRowTextView.class);
    target.ywlxmxTv = Utils.findRequiredViewAsType(source, R.id.ywlxmxTv, "field 'ywlxmxTv'", PureRowTextView.class);
    target.ywrqTv = Utils.findRequiredViewAsType(source, R.id.ywrqTv, "field 'ywrqTv'", PureRowTextView.class);
    target.ywzyTv = Utils.findRequiredViewAsType(source, R.id.ywzyTv, "field 'ywzyTv'", PureRowTextView.class);
    target.fseTv = Utils.findRequiredViewAsType(source, R.id.fseTv, "field 'fseTv'", PureRowTextView.class);
    target.ywqdTv = Utils.findRequiredViewAsType(source, R.id.ywqdTv, "field 'ywqdTv'", PureRowTextView.class);
    target.thyyTv = Utils.findRequiredViewAsType(source, R.id.thyyTv, "field 'thyyTv'", PureRowTextView.class);
    // The source parameter is reused here to hold the button, so the field lookups above must stay
    // before this reassignment while it still refers to the item view.
    source = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
    submitBtn = source;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap calls onSubmitClick once.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfwayBusinessViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ywlshTv = null;
    target.ywztTv = null;
    target.ywlxTv = null;
    target.ywlxmxTv = null;
    target.ywrqTv = null;
    target.ywzyTv = null;
    target.fseTv = null;
    target.ywqdTv = null;
    target.thyyTv = null;

    // Detaching the listener drops the anonymous class's reference to the holder it captured.
    submitBtn.setOnClickListener(null);
    submitBtn = null;
  }
}
