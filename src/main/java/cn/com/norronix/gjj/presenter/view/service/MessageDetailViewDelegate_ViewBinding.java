/*
 * Binds the title, content and time views of the message detail delegate by id, throwing with the
 * quoted field description if one is missing, and nulls them again in unbind.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class MessageDetailViewDelegate_ViewBinding implements Unbinder {
  private MessageDetailViewDelegate target;

  @UiThread
  public MessageDetailViewDelegate_ViewBinding(MessageDetailViewDelegate target, View source) {
    this.target = target;

    // All three ids come from the dxalgjj R class imported above.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailViewDelegate target = this.target;
    // unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.timeTv = null;
  }
}
