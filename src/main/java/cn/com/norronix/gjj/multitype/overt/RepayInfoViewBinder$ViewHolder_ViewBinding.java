/*
 * Looks up zhkTv, zlxTv and dkysTv by id in the source view for RepayInfoViewBinder.ViewHolder and
 * fails if any is missing or is not a TextView. unbind nulls the same fields again.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class RepayInfoViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private RepayInfoViewBinder.ViewHolder target;

  @UiThread
  public RepayInfoViewBinder$ViewHolder_ViewBinding(RepayInfoViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.zhkTv = Utils.findRequiredViewAsType(source, R.id.zhkTv, "field 'zhkTv'", TextView.class);
    target.zlxTv = Utils.findRequiredViewAsType(source, R.id.zlxTv, "field 'zlxTv'", TextView.class);
    target.dkysTv = Utils.findRequiredViewAsType(source, R.id.dkysTv, "field 'dkysTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayInfoViewBinder.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhkTv = null;
    target.zlxTv = null;
    target.dkysTv = null;
  }
}
