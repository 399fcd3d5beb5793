/*
 * Connects the seven TextViews of a repayment row to the fields of RepayFormViewBinder.ViewHolder.
 * Each view is looked up by id in the source view, and the lookup fails if a view is missing or is
 * not a TextView. unbind reverses this by clearing target and nulling the same fields, so it may
 * run only once.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class RepayFormViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private RepayFormViewBinder.ViewHolder target;

  @UiThread
  public RepayFormViewBinder$ViewHolder_ViewBinding(RepayFormViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.qsTv = Utils.findRequiredViewAsType(source, R.id.qsTv, "field 'qsTv'", TextView.class);
    target.bjTv = Utils.findRequiredViewAsType(source, R.id.bjTv, "field 'bjTv'", TextView.class);
    target.lxTv = Utils.findRequiredViewAsType(source, R.id.lxTv, "field 'lxTv'", TextView.class);
    target.yeTv = Utils.findRequiredViewAsType(source, R.id.yeTv, "field 'yeTv'", TextView.class);
    target.sybjTv = Utils.findRequiredViewAsType(source, R.id.sybjTv, "field 'sybjTv'", TextView.class);
    target.sylxTv = Utils.findRequiredViewAsType(source, R.id.sylxTv, "field 'sylxTv'", TextView.class);
    target.syyeTv = Utils.findRequiredViewAsType(source, R.id.syyeTv, "field 'syyeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayFormViewBinder.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qsTv = null;
    target.bjTv = null;
    target.lxTv = null;
    target.yeTv = null;
    target.sybjTv = null;
    target.sylxTv = null;
    target.syyeTv = null;
  }
}
