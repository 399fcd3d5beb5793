/*
 * Binds a FeedbackViewDelegate to its view tree. The constructor fills the search field, status
 * view and list fields from required views and routes clicks on the query and add views to
 * onQueryClick and onAddClick. unbind nulls those fields, removes both listeners, and throws if
 * called a second time.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MultipleStatusView;

public class FeedbackViewDelegate_ViewBinding implements Unbinder {
  private FeedbackViewDelegate target;

  private View queryTv;

  private View addBtn;

  @UiThread
  public FeedbackViewDelegate_ViewBinding(final FeedbackViewDelegate target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at bind time with the quoted field name, so
    // the layout must contain all three views.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The query and add views are held only here, so unbind can clear their listeners; the
    // delegate has no field for either.
    queryTv = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.queryTv, "method 'onQueryClick'");
    // The debouncing listener suppresses rapid repeat taps, so one burst triggers a single query.
    queryTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick();
      }
    });
    addBtn = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.addBtn, "method 'onAddClick'");
    addBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackViewDelegate target = this.target;
    // target doubles as the bound flag. Nulling it first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.multipleStatusView = null;
    target.recyclerView = null;

    queryTv.setOnClickListener(null);
    queryTv = null;
    addBtn.setOnClickListener(null);
    addBtn = null;
  }
}
