/*
 * Binds the four PureRowTextView rows of a ResultFragment from an inflated view and clears them
 * again in unbind. No listeners are attached, so unbind only has to null the fields.
 */
package cn.com.norronix.gjj.fragment.service.early;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  @UiThread
  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view is not a PureRowTextView.
    target.ywlshRtv = Utils.findRequiredViewAsType(source, R.id.ywlshRtv, "field 'ywlshRtv'", PureRowTextView.class);
    target.spztRtv = Utils.findRequiredViewAsType(source, R.id.spztRtv, "field 'spztRtv'", PureRowTextView.class);
    target.ywrqRtv = Utils.findRequiredViewAsType(source, R.id.ywrqRtv, "field 'ywrqRtv'", PureRowTextView.class);
    target.spyyRtv = Utils.findRequiredViewAsType(source, R.id.spyyRtv, "field 'spyyRtv'", PureRowTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultFragment target = this.target;
    // Unbinding twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ywlshRtv = null;
    target.spztRtv = null;
    target.ywrqRtv = null;
    target.spyyRtv = null;
  }
}
