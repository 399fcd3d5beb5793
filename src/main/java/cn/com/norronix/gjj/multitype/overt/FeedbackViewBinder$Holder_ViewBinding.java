/*
 * Connects the three TextViews of a feedback row to the fields of FeedbackViewBinder.Holder and
 * clears them again on unbind. The constructor looks up each view by id in the source view and
 * fails if one is missing or is not a TextView.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class FeedbackViewBinder$Holder_ViewBinding implements Unbinder {
  private FeedbackViewBinder.Holder target;

  @UiThread
  public FeedbackViewBinder$Holder_ViewBinding(FeedbackViewBinder.Holder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackViewBinder.Holder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.codeTv = null;
    target.timeTv = null;
  }
}
