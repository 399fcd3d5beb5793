/*
 * Binds a LoanProcessViewDelegate's status view and recyclerView to views in the source layout,
 * and nulls both again on unbind.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MultipleStatusView;

public class LoanProcessViewDelegate_ViewBinding implements Unbinder {
  private LoanProcessViewDelegate target;

  @UiThread
  public LoanProcessViewDelegate_ViewBinding(LoanProcessViewDelegate target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanProcessViewDelegate target = this.target;
    // Only the first unbind clears the fields; any later call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields lets the views be freed even while the delegate is still in use.
    target.multipleStatusView = null;
    target.recyclerView = null;
  }
}
