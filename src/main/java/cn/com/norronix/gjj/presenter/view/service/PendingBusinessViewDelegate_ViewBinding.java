/*
 * Connects PendingBusinessViewDelegate's status view and load-more list to views found by id in
 * the inflated layout. It also clears those fields again when unbind is called.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;

public class PendingBusinessViewDelegate_ViewBinding implements Unbinder {
  private PendingBusinessViewDelegate target;

  @UiThread
  public PendingBusinessViewDelegate_ViewBinding(PendingBusinessViewDelegate target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or wrong view type fails here, not later in
    // initWidget.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.moreRv = Utils.findRequiredViewAsType(source, R.id.moreRv, "field 'moreRv'", MoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingBusinessViewDelegate target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the delegate's references to the views once the layout is torn
    // down.
    target.multipleStatusView = null;
    target.moreRv = null;
  }
}
