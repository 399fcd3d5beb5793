/*
 * Binds DataDetailFragment's recyclerView and multipleStatusView fields from the inflated layout
 * and clears them again on unbind. findRequiredViewAsType throws if either id is missing or has
 * the wrong view type.
 */
package cn.com.norronix.gjj.fragment.service.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MultipleStatusView;

public class DataDetailFragment_ViewBinding implements Unbinder {
  private DataDetailFragment target;

  @UiThread
  public DataDetailFragment_ViewBinding(DataDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailFragment target = this.target;
    // target is cleared before the fields are, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
  }
}
