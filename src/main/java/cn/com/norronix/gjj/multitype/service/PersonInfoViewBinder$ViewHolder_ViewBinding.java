/*
 * Binds the three PureRowTextView fields of a PersonInfoViewBinder.ViewHolder to the views with
 * ids xmTv, zjhmTv and gxTv in the source view, and unbind nulls them again. unbind may run only
 * once.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class PersonInfoViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PersonInfoViewBinder.ViewHolder target;

  @UiThread
  public PersonInfoViewBinder$ViewHolder_ViewBinding(PersonInfoViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.xmTv = Utils.findRequiredViewAsType(source, R.id.xmTv, "field 'xmTv'", PureRowTextView.class);
    target.zjhmTv = Utils.findRequiredViewAsType(source, R.id.zjhmTv, "field 'zjhmTv'", PureRowTextView.class);
    target.gxTv = Utils.findRequiredViewAsType(source, R.id.gxTv, "field 'gxTv'", PureRowTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared here first, a second unbind fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.xmTv = null;
    target.zjhmTv = null;
    target.gxTv = null;
  }
}
