/*
 * Binds the four row views of a repayment-plan holder by looking each one up by id in the item
 * view, and nulls them again on unbind. The constructor fills the holder's fields, and unbind may
 * run only once per binding.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class RepayPlanViewBinder$Holder_ViewBinding implements Unbinder {
  private RepayPlanViewBinder.Holder target;

  @UiThread
  public RepayPlanViewBinder$Holder_ViewBinding(RepayPlanViewBinder.Holder target, View view) {
    this.target = target;
    target.oneTv = Utils.findRequiredViewAsType(view, R.id.oneTv, "field 'oneTv'", PureRowTextView.class);
    target.twoTv = Utils.findRequiredViewAsType(view, R.id.twoTv, "field 'twoTv'", PureRowTextView.class);
    target.threeTv = Utils.findRequiredViewAsType(view, R.id.threeTv, "field 'threeTv'", PureRowTextView.class);
    target.fourTv = Utils.findRequiredViewAsType(view, R.id.fourTv, "field 'fourTv'", PureRowTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayPlanViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind finds null at the check above
    // and throws instead of silently clearing nothing.
    this.target = null;

    target.oneTv = null;
    target.twoTv = null;
    target.threeTv = null;
    target.fourTv = null;
  }
}
