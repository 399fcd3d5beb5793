/*
 * Wires a MultiFileDescViewBinder.ViewHolder to its layout. The constructor finds rowTv and descTv
 * in the source view, stores them in the holder and sends debounced taps on rowTv to onRowClick.
 * unbind undoes all three steps. The constructor must run before unbind, and unbind may run only
 * once.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class MultiFileDescViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private MultiFileDescViewBinder.ViewHolder target;

  /**
   * Kept so unbind can still detach the click listener after the holder's rowTv field has been
   * nulled.
   */
  private View rowView;

  @UiThread
  public MultiFileDescViewBinder$ViewHolder_ViewBinding(final MultiFileDescViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rowTv, "field 'rowTv' and method 'onRowClick'");
    target.rowTv = Utils.castView(view, R.id.rowTv, "field 'rowTv'", PureRowTextView.class);
    rowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFileDescViewBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowTv = null;
    target.descTv = null;

    rowView.setOnClickListener(null);
    rowView = null;
  }
}
