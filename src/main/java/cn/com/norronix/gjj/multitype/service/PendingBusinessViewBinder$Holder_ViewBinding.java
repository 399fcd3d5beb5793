/*
 * Binds the seven PureRowTextView fields of a PendingBusinessViewBinder.Holder to the views with
 * matching ids in the source view, and unbind nulls them again. The constructor must run first.
 * unbind may be called only once; a second call throws IllegalStateException. No listeners are
 * attached here, because PendingBusinessViewBinder sets the row click itself.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class PendingBusinessViewBinder$Holder_ViewBinding implements Unbinder {
  private PendingBusinessViewBinder.Holder target;

  @UiThread
  public PendingBusinessViewBinder$Holder_ViewBinding(PendingBusinessViewBinder.Holder target,
      View source) {
    this.target = target;

    // The string passed with each id names the field in the error raised when the view is missing
    // or of another type.
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.oneTv, "field 'oneTv'", PureRowTextView.class);
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.twoTv, "field 'twoTv'", PureRowTextView.class);
    target.threeTv = Utils.findRequiredViewAsType(source, R.id.threeTv, "field 'threeTv'", PureRowTextView.class);
    target.fourTv = Utils.findRequiredViewAsType(source, R.id.fourTv, "field 'fourTv'", PureRowTextView.class);
    target.fiveTv = Utils.findRequiredViewAsType(source, R.id.fiveTv, "field 'fiveTv'", PureRowTextView.class);
    target.sixTv = Utils.findRequiredViewAsType(source, R.id.sixTv, "field 'sixTv'", PureRowTextView.class);
    target.sevenTv = Utils.findRequiredViewAsType(source, R.id.sevenTv, "field 'sevenTv'", PureRowTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingBusinessViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail the null check above.
    this.target = null;

    target.oneTv = null;
    target.twoTv = null;
    target.threeTv = null;
    target.fourTv = null;
    target.fiveTv = null;
    target.sixTv = null;
    target.sevenTv = null;
  }
}
