/*
 * Binds RepayPlanViewDelegate's status view, prompt text and load-more list to views looked up in
 * the layout, and nulls them in unbind.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;

public class RepayPlanViewDelegate_ViewBinding implements Unbinder {
  private RepayPlanViewDelegate target;

  @UiThread
  public RepayPlanViewDelegate_ViewBinding(RepayPlanViewDelegate target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // The prompt id comes from a different R class than the other two views, matching the
    // delegate's own annotation.
    target.promptTv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.promptTv, "field 'promptTv'", TextView.class);
    // The recyclerView id must resolve to a MoreRecyclerView. A plain RecyclerView there fails the
    // type check at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayPlanViewDelegate target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three view fields are nulled so the delegate no longer holds the layout's views.
    target.multipleStatusView = null;
    target.promptTv = null;
    target.recyclerView = null;
  }
}
