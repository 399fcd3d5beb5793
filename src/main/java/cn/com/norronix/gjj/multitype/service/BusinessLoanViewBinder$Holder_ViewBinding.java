/*
 * Looks up the four row views of a BusinessLoanViewBinder.Holder in the holder's item view, stores
 * them on the holder's fields, and clears them again on unbind. The constructor must run before
 * the holder's fields are read. unbind can succeed only once, because it nulls the stored target
 * and a second call throws IllegalStateException.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class BusinessLoanViewBinder$Holder_ViewBinding implements Unbinder {
  private BusinessLoanViewBinder.Holder target;

  @UiThread
  public BusinessLoanViewBinder$Holder_ViewBinding(BusinessLoanViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the inflated layout lacks this id or the view is not a
    // PureRowTextView, so the layout and the field type must agree.
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.oneTv, "field 'oneTv'", PureRowTextView.class);
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.twoTv, "field 'twoTv'", PureRowTextView.class);
    target.threeTv = Utils.findRequiredViewAsType(source, R.id.threeTv, "field 'threeTv'", PureRowTextView.class);
    target.fourTv = Utils.findRequiredViewAsType(source, R.id.fourTv, "field 'fourTv'", PureRowTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessLoanViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneTv = null;
    target.twoTv = null;
    target.threeTv = null;
    target.fourTv = null;
  }
}
