/*
 * Binds NewsItemViewDelegate's status view and list from the inflated layout, throwing if either
 * id is missing or has another type. unbind nulls both fields, and a second call throws.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;

public class NewsItemViewDelegate_ViewBinding implements Unbinder {
  private NewsItemViewDelegate target;

  @UiThread
  public NewsItemViewDelegate_ViewBinding(NewsItemViewDelegate target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.moreRv = Utils.findRequiredViewAsType(source, R.id.moreRv, "field 'moreRv'", MoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsItemViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.multipleStatusView = null;
    target.moreRv = null;
  }
}
