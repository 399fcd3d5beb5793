/*
 * Attaches QueryDetailViewDelegate's toolbar, tab strip and pager to views found in the layout,
 * and clears them in unbind.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class QueryDetailViewDelegate_ViewBinding implements Unbinder {
  private QueryDetailViewDelegate target;

  @UiThread
  public QueryDetailViewDelegate_ViewBinding(QueryDetailViewDelegate target, View source) {
    this.target = target;

    // The toolbar id comes from one R class, while the tab and pager ids come from the api
    // module's R. This matches the ids named in the delegate's annotations.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, cn.com.norronix.api.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Each view is required, so a missing id or mismatched type fails at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, cn.com.norronix.api.R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryDetailViewDelegate target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all three fields lets the views be released with the layout.
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
