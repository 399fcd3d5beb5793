/*
 * Binds ListAddFragment's recycler view and prompt text and routes debounced submitBtn clicks to
 * onAddClick. unbind clears those fields, detaches the click listener and throws if called a
 * second time.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;

public class ListAddFragment_ViewBinding implements Unbinder {
  private ListAddFragment target;

  private View submitBtnView;

  @UiThread
  public ListAddFragment_ViewBinding(final ListAddFragment target, View source) {
    this.target = target;

    // recyclerView's id comes from the api module's R class while the other two come from
    // dxalgjj's R, matching the fragment's own annotations.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.promptTv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.promptTv, "field 'promptTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.submitBtn, "method 'onAddClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.promptTv = null;

    // submitBtn has no field on the fragment, so this saved reference is the only way to detach
    // its listener.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
