/*
 * Binds a MainViewDelegate's viewPager and tabLayout fields to views found in a source view, and
 * nulls them again on unbind.
 */
package cn.com.norronix.gjj.presenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;

public class MainViewDelegate_ViewBinding implements Unbinder {
  private MainViewDelegate target;

  @UiThread
  public MainViewDelegate_ViewBinding(MainViewDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is not found or the
    // view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainViewDelegate target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed while the delegate itself lives on.
    target.viewPager = null;
    target.tabLayout = null;
  }
}
