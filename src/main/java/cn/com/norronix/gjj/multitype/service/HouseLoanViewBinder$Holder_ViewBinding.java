/*
 * Finds the four PureRowTextView rows of a HouseLoanViewBinder.Holder in its item view, assigns
 * them to the holder, and nulls them on unbind. A second unbind throws IllegalStateException
 * because the first one clears the stored target.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class HouseLoanViewBinder$Holder_ViewBinding implements Unbinder {
  private HouseLoanViewBinder.Holder target;

  @UiThread
  public HouseLoanViewBinder$Holder_ViewBinding(HouseLoanViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has a different
    // type.
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.oneTv, "field 'oneTv'", PureRowTextView.class);
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.twoTv, "field 'twoTv'", PureRowTextView.class);
    target.threeTv = Utils.findRequiredViewAsType(source, R.id.threeTv, "field 'threeTv'", PureRowTextView.class);
    target.fourTv = Utils.findRequiredViewAsType(source, R.id.fourTv, "field 'fourTv'", PureRowTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseLoanViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneTv = null;
    target.twoTv = null;
    target.threeTv = null;
    target.fourTv = null;
  }
}
