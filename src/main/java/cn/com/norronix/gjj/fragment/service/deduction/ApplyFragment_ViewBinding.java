/*
 * Wires ApplyFragment's view fields and its three click handlers from the inflated layout. gxRtv
 * and sxRtv are both fields and click sources, while submitBtn is only a click source. The clicked
 * views are kept so that unbind can detach their listeners. DebouncingOnClickListener drops rapid
 * repeat clicks, so a double tap does not open a picker twice or submit twice.
 */
package cn.com.norronix.gjj.fragment.service.deduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class ApplyFragment_ViewBinding implements Unbinder {
  private ApplyFragment target;

  /**
   * These view references exist only so that unbind can remove the listeners set on them.
   */
  private View gxClickView;

  private View sxClickView;

  private View submitClickView;

  @UiThread
  public ApplyFragment_ViewBinding(final ApplyFragment target, View source) {
    this.target = target;

    View view;
    target.dkbhRtv = Utils.findRequiredViewAsType(source, R.id.dkbhRtv, "field 'dkbhRtv'", PureRowTextView.class);
    target.grzhRtv = Utils.findRequiredViewAsType(source, R.id.grzhRtv, "field 'grzhRtv'", PureRowTextView.class);
    // One lookup serves both the field and the listener; the description string names both for the
    // error message that is thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.gxRtv, "field 'gxRtv' and method 'onGxClick'");
    target.gxRtv = Utils.castView(view, R.id.gxRtv, "field 'gxRtv'", PureRowTextView.class);
    gxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView and passed on, and the handler uses it as the
        // picker's target.
        target.onGxClick(Utils.castParam(p0, "doClick", 0, "onGxClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sxRtv, "field 'sxRtv' and method 'onSxClick'");
    target.sxRtv = Utils.castView(view, R.id.sxRtv, "field 'sxRtv'", PureRowTextView.class);
    sxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSxClick(Utils.castParam(p0, "doClick", 0, "onSxClick", 0, TextView.class));
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.clRv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
    submitClickView = view;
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
    ApplyFragment target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dkbhRtv = null;
    target.grzhRtv = null;
    target.gxRtv = null;
    target.sxRtv = null;
    target.recyclerView = null;

    // The listeners are removed so that the views no longer call into the fragment after
    // unbinding.
    gxClickView.setOnClickListener(null);
    gxClickView = null;
    sxClickView.setOnClickListener(null);
    sxClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
