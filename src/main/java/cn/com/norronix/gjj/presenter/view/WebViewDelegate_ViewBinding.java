/*
 * Connects a WebViewDelegate to its layout by looking up webLl, which must exist in the layout or
 * the lookup throws. unbind clears that field and throws IllegalStateException if the binding was
 * already cleared.
 */
package cn.com.norronix.gjj.presenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class WebViewDelegate_ViewBinding implements Unbinder {
  private WebViewDelegate target;

  @UiThread
  public WebViewDelegate_ViewBinding(WebViewDelegate target, View source) {
    this.target = target;

    target.webLl = Utils.findRequiredViewAsType(source, R.id.webLl, "field 'webLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webLl = null;
  }
}
