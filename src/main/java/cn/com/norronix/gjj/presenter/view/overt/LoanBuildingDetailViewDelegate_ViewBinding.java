/*
 * Fills the seven text view fields of a LoanBuildingDetailViewDelegate from views under a root and
 * clears them again in unbind. No listeners are set, so unbinding only nulls fields and the target
 * reference.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class LoanBuildingDetailViewDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to reject a second call.
   */
  private LoanBuildingDetailViewDelegate target;

  @UiThread
  public LoanBuildingDetailViewDelegate_ViewBinding(LoanBuildingDetailViewDelegate target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing under source or the view
    // is not a TextView. Binding therefore stops at the first missing view.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.kfsTv = Utils.findRequiredViewAsType(source, R.id.kfsTv, "field 'kfsTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.lpzhTv = Utils.findRequiredViewAsType(source, R.id.lpzhTv, "field 'lpzhTv'", TextView.class);
    target.yszhTv = Utils.findRequiredViewAsType(source, R.id.yszhTv, "field 'yszhTv'", TextView.class);
    target.fdslgghTv = Utils.findRequiredViewAsType(source, R.id.fdslgghTv, "field 'fdslgghTv'", TextView.class);
    target.ggrqTv = Utils.findRequiredViewAsType(source, R.id.ggrqTv, "field 'ggrqTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanBuildingDetailViewDelegate target = this.target;
    // The first unbind clears target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, delegate code that reads these fields, such as its load callback, sees null.
    target.titleTv = null;
    target.kfsTv = null;
    target.addressTv = null;
    target.lpzhTv = null;
    target.yszhTv = null;
    target.fdslgghTv = null;
    target.ggrqTv = null;
  }
}
