/*
 * Binds a ServiceViewDelegate's recyclerView field to a view in the source layout and clears it
 * when unbind is called.
 */
package cn.com.norronix.gjj.presenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;

public class ServiceViewDelegate_ViewBinding implements Unbinder {
  private ServiceViewDelegate target;

  @UiThread
  public ServiceViewDelegate_ViewBinding(ServiceViewDelegate target, View source) {
    this.target = target;

    // Fails with an exception naming the field when no view has this id or the view found is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceViewDelegate target = this.target;
    // Unbinding twice throws, since target is nulled during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is set to null so the delegate no longer holds the view after unbinding.
    target.recyclerView = null;
  }
}
