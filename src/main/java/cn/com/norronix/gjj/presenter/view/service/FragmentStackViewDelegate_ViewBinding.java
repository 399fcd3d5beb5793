/*
 * Binds the toolbar and scroll view of the toolbar-and-frame layout to a
 * FragmentStackViewDelegate's fields and clears them again in unbind. Both views are required, so
 * a missing id or a wrong type throws at bind time. unbind may run only once.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class FragmentStackViewDelegate_ViewBinding implements Unbinder {
  private FragmentStackViewDelegate target;

  @UiThread
  public FragmentStackViewDelegate_ViewBinding(FragmentStackViewDelegate target, View source) {
    this.target = target;

    // The toolbar id comes from the dxalgjj R, while the scroll view id comes from the api
    // module's R, so both resource sets must be in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, cn.com.norronix.api.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStackViewDelegate target = this.target;
    // A null target means unbind has already run, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the delegate's fields lets the views be released with the layout; the delegate's
    // setTitle then skips the null toolbar.
    target.toolbar = null;
    target.scrollView = null;
  }
}
