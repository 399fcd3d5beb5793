/*
 * Attaches HomeViewDelegate's four view fields and its search click handler to the inflated
 * layout, then releases them in unbind. Views are found by ids from two R classes. toolbar,
 * refreshLayout and searchTv use this module's ids, while multipleStatusView and recyclerView use
 * ids from cn.com.norronix.api.R, matching the annotations in HomeViewDelegate. ButterKnife's
 * findRequired calls throw if an id is missing from the layout.
 */
package cn.com.norronix.gjj.presenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.MultipleStatusView;

public class HomeViewDelegate_ViewBinding implements Unbinder {
  private HomeViewDelegate target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View searchTv;

  @UiThread
  public HomeViewDelegate_ViewBinding(final HomeViewDelegate target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, cn.com.norronix.api.R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, cn.com.norronix.api.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'onSearchClick'");
    searchTv = view;
    // ButterKnife's debouncing listener drops a second click that comes too soon after the first,
    // so a quick double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeViewDelegate target = this.target;
    // target is cleared on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.multipleStatusView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    searchTv.setOnClickListener(null);
    searchTv = null;
  }
}
