/*
 * Connects the loan delegate's fields and click handlers to views in an inflated layout and later
 * releases them. The constructor looks up each required view by id and assigns it to the matching
 * field, failing with an exception that uses the quoted description when a view is missing or of
 * the wrong type. Two views also get debounced click listeners that forward to onBalanceClick and
 * onHkjhClick. unbind must be called once, after the constructor, and clears every field and
 * listener it set.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;

public class LoanQueryViewDelegate_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private LoanQueryViewDelegate target;

  /**
   * Kept only so unbind can remove the listener attached to the balance row.
   */
  private View balanceClickView;

  private View hkjhClickView;

  @UiThread
  public LoanQueryViewDelegate_ViewBinding(LoanQueryViewDelegate target, View source) {
    this.target = target;

    View view;
    // This id comes from the api R imported here; every other id in this constructor is fully
    // qualified with the dxalgjj R class.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.nameCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.nameCtv, "field 'nameCtv'", PureRowTextView.class);
    target.htbhCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.htbhCtv, "field 'htbhCtv'", PureRowTextView.class);
    target.dkztCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dkztCtv, "field 'dkztCtv'", PureRowTextView.class);
    target.dkzhCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dkzhCtv, "field 'dkzhCtv'", TextView.class);
    target.hkfsCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.hkfsCtv, "field 'hkfsCtv'", PureRowTextView.class);
    target.dkjeCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dkjeCtv, "field 'dkjeCtv'", PureRowTextView.class);
    target.dkqsCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dkqsCtv, "field 'dkqsCtv'", PureRowTextView.class);
    target.dkllCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dkllCtv, "field 'dkllCtv'", PureRowTextView.class);
    target.fkrqCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.fkrqCtv, "field 'fkrqCtv'", PureRowTextView.class);
    target.dqrqCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dqrqCtv, "field 'dqrqCtv'", PureRowTextView.class);
    // balanceCtv is looked up once and used both as a field and as a click target, so the
    // description names both.
    view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.balanceCtv, "field 'balanceCtv' and method 'onBalanceClick'");
    target.balanceCtv = Utils.castView(view, cn.com.norronix.dxalgjj.R.id.balanceCtv, "field 'balanceCtv'", PureRowTextView.class);
    balanceClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBalanceClick();
      }
    });
    target.qhkeCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.qhkeCtv, "field 'qhkeCtv'", PureRowTextView.class);
    target.ydhkrCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.ydhkrCtv, "field 'ydhkrCtv'", PureRowTextView.class);
    target.hkyhkCtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.hkyhkCtv, "field 'hkyhkCtv'", PureRowTextView.class);
    target.yhbjTv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.yhbjTv, "field 'yhbjTv'", TextView.class);
    target.yhlxTv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.yhlxTv, "field 'yhlxTv'", TextView.class);
    target.syqsTv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.syqsTv, "field 'syqsTv'", TextView.class);
    // lookHkjhTv has no field in the delegate; it is bound only for its click.
    view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.lookHkjhTv, "method 'onHkjhClick'");
    hkjhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHkjhClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanQueryViewDelegate target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be cleared after the binding has dropped its own reference.
    this.target = null;

    target.multipleStatusView = null;
    target.nameCtv = null;
    target.htbhCtv = null;
    target.dkztCtv = null;
    target.dkzhCtv = null;
    target.hkfsCtv = null;
    target.dkjeCtv = null;
    target.dkqsCtv = null;
    target.dkllCtv = null;
    target.fkrqCtv = null;
    target.dqrqCtv = null;
    target.balanceCtv = null;
    target.qhkeCtv = null;
    target.ydhkrCtv = null;
    target.hkyhkCtv = null;
    target.yhbjTv = null;
    target.yhlxTv = null;
    target.syqsTv = null;

    // Removing the listeners drops the anonymous classes that hold the delegate, so the views no
    // longer reach it.
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
    hkjhClickView.setOnClickListener(null);
    hkjhClickView = null;
  }
}
