/*
 * Assigns each annotated view field of AccountViewDelegate from the inflated layout and attaches
 * the one click handler, on the balance row; unbind nulls the same fields and detaches that
 * handler. Every lookup is required, so the constructor throws at the first id that is missing or
 * not the expected type, and fields looked up before that point stay assigned. Because this file
 * imports the api module's R, unqualified R means that module, and every row id is written with
 * its full package. unbind can be called once per binding.
 */
package cn.com.norronix.gjj.presenter.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;

public class AccountViewDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as cleared.
   */
  private AccountViewDelegate target;

  /**
   * Only the balance row has a handler, so it is the only raw view kept for unbind to detach.
   */
  private View balanceCtvView;

  @UiThread
  public AccountViewDelegate_ViewBinding(final AccountViewDelegate target, View source) {
    this.target = target;

    // view holds only lookups that also need a listener, that is, the balance row.
    View view;
    // multipleStatusView's id comes from cn.com.norronix.api.R, while the rows use
    // cn.com.norronix.dxalgjj.R. Both ids must exist in the inflated layout, or binding throws.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // findRequiredViewAsType does the lookup and the cast together; the description string is only
    // used in the exception message when that fails.
    target.nameCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.nameCtv, "field 'nameCtv'", PureRowTextView.class);
    target.accountCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.accountCtv, "field 'accountCtv'", PureRowTextView.class);
    target.statusCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.statusCtv, "field 'statusCtv'", PureRowTextView.class);
    target.companyNumCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.companyNumCtv, "field 'companyNumCtv'", PureRowTextView.class);
    target.companyNameCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.companyNameCtv, "field 'companyNameCtv'", PureRowTextView.class);
    target.cardNumCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.cardNumCtv, "field 'cardNumCtv'", PureRowTextView.class);
    target.phoneCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.phoneCtv, "field 'phoneCtv'", PureRowTextView.class);
    // Looked up and cast in two steps because the uncast View is also needed to attach the
    // listener and to be kept for unbind.
    view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.balanceCtv, "field 'balanceCtv' and method 'onBalanceClick'");
    target.balanceCtv = Utils.castView(view, cn.com.norronix.dxalgjj.R.id.balanceCtv, "field 'balanceCtv'", PureRowTextView.class);
    balanceCtvView = view;
    // The debouncing listener passes on one click from a quick burst, so a double tap starts one
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onBalanceClick takes no view parameter, so, unlike a handler that takes the clicked
        // view, nothing is cast here.
        target.onBalanceClick();
      }
    });
    // The rows from here down have no handlers; they are only assigned.
    target.dwyjcCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dwyjcCtv, "field 'dwyjcCtv'", PureRowTextView.class);
    target.gryjcCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.gryjcCtv, "field 'gryjcCtv'", PureRowTextView.class);
    target.jcjsCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.jcjsCtv, "field 'jcjsCtv'", PureRowTextView.class);
    target.yjyeCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.yjyeCtv, "field 'yjyeCtv'", PureRowTextView.class);
    target.jznyCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.jznyCtv, "field 'jznyCtv'", PureRowTextView.class);
    target.jcztCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.jcztCtv, "field 'jcztCtv'", PureRowTextView.class);
    target.khrqCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.khrqCtv, "field 'khrqCtv'", PureRowTextView.class);
    target.snjzyeCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.snjzyeCtv, "field 'snjzyeCtv'", PureRowTextView.class);
    target.dngjyeCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dngjyeCtv, "field 'dngjyeCtv'", PureRowTextView.class);
    target.czjceCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.czjceCtv, "field 'czjceCtv'", PureRowTextView.class);
    target.grjcblCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.grjcblCtv, "field 'grjcblCtv'", PureRowTextView.class);
    target.dwjcblCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dwjcblCtv, "field 'dwjcblCtv'", PureRowTextView.class);
    target.ljsrCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.ljsrCtv, "field 'ljsrCtv'", PureRowTextView.class);
    target.ljzcCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.ljzcCtv, "field 'ljzcCtv'", PureRowTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has already been set to null.
    AccountViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails on the check above.
    this.target = null;

    // Nulling the fields drops the delegate's references to the old view tree after the view is
    // destroyed.
    target.multipleStatusView = null;
    target.nameCtv = null;
    target.accountCtv = null;
    target.statusCtv = null;
    target.companyNumCtv = null;
    target.companyNameCtv = null;
    target.cardNumCtv = null;
    target.phoneCtv = null;
    target.balanceCtv = null;
    target.dwyjcCtv = null;
    target.gryjcCtv = null;
    target.jcjsCtv = null;
    target.yjyeCtv = null;
    target.jznyCtv = null;
    target.jcztCtv = null;
    target.khrqCtv = null;
    target.snjzyeCtv = null;
    target.dngjyeCtv = null;
    target.czjceCtv = null;
    target.grjcblCtv = null;
    target.dwjcblCtv = null;
    target.ljsrCtv = null;
    target.ljzcCtv = null;

    // The anonymous listener captured target, so removing it from the view cuts the link from the
    // view back to the delegate.
    balanceCtvView.setOnClickListener(null);
    balanceCtvView = null;
  }
}
