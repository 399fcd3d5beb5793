/*
 * Binds the view fields of an InfoViewDelegate to views inside an inflated root and later clears
 * them. The constructor looks up each required view by id, checks its class and writes it straight
 * into the delegate's package-visible fields. unbind() reverses this by nulling the same fields.
 * The binding is created on the UI thread after inflation, and unbind() may run only once per
 * instance because the stored target is dropped on the first call.
 */
package cn.com.norronix.gjj.presenter.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;

public class InfoViewDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate whose fields are filled. It is non-null from construction until unbind() clears it,
   * which is how a repeated unbind is detected.
   */
  private InfoViewDelegate target;

  /**
   * Every lookup here is required, so a layout that lacks any bound id, or holds a view of another
   * class under it, makes construction fail with an exception instead of leaving a field null.
   */
  @UiThread
  public InfoViewDelegate_ViewBinding(InfoViewDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in the message. This id comes from
    // cn.com.norronix.api.R, while the rows below use cn.com.norronix.dxalgjj.R, so the layout must
    // hold a view matching each id as resolved.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // Each row from here on is checked against PureRowTextView, so a plain view of another class
    // under one of these ids fails the type check.
    target.nameCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.nameCtv, "field 'nameCtv'", PureRowTextView.class);
    target.companyNumCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.companyNumCtv, "field 'companyNumCtv'", PureRowTextView.class);
    target.companyNameCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.companyNameCtv, "field 'companyNameCtv'", PureRowTextView.class);
    target.accountCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.accountCtv, "field 'accountCtv'", PureRowTextView.class);
    target.statusCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.statusCtv, "field 'statusCtv'", PureRowTextView.class);
    target.phoneCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.phoneCtv, "field 'phoneCtv'", PureRowTextView.class);
    target.csnyCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.csnyCtv, "field 'csnyCtv'", PureRowTextView.class);
    target.xbCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.xbCtv, "field 'xbCtv'", PureRowTextView.class);
    target.hyztCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.hyztCtv, "field 'hyztCtv'", PureRowTextView.class);
    target.zyCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.zyCtv, "field 'zyCtv'", PureRowTextView.class);
    target.zcCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.zcCtv, "field 'zcCtv'", PureRowTextView.class);
    target.zwCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.zwCtv, "field 'zwCtv'", PureRowTextView.class);
    target.xlCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.xlCtv, "field 'xlCtv'", PureRowTextView.class);
    target.jtysrCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.jtysrCtv, "field 'jtysrCtv'", PureRowTextView.class);
    target.gddhhmCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.gddhhmCtv, "field 'gddhhmCtv'", PureRowTextView.class);
    target.jtzzCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.jtzzCtv, "field 'jtzzCtv'", PureRowTextView.class);
    target.yzbmCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.yzbmCtv, "field 'yzbmCtv'", PureRowTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoViewDelegate target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference to the delegate; the local
    // copy is enough for the clearing below.
    this.target = null;

    // Nulling every bound field lets the views be collected while the delegate itself lives on.
    // This list must match the constructor's, or a view stays referenced.
    target.multipleStatusView = null;
    target.nameCtv = null;
    target.companyNumCtv = null;
    target.companyNameCtv = null;
    target.accountCtv = null;
    target.statusCtv = null;
    target.phoneCtv = null;
    target.csnyCtv = null;
    target.xbCtv = null;
    target.hyztCtv = null;
    target.zyCtv = null;
    target.zcCtv = null;
    target.zwCtv = null;
    target.xlCtv = null;
    target.jtysrCtv = null;
    target.gddhhmCtv = null;
    target.jtzzCtv = null;
    target.yzbmCtv = null;
  }
}
