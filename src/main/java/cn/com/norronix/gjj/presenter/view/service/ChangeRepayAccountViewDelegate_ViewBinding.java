/*
 * Connects ChangeRepayAccountViewDelegate to its inflated layout. The constructor looks up every
 * bound view under source and assigns it to the delegate's fields, wires reasonRtv and submitBtn
 * to onReasonClick and onSubmitClick, and fills the views array. unbind reverses this by nulling
 * each field and removing both click listeners, and it may run only once per binding.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MultipleStatusView;

public class ChangeRepayAccountViewDelegate_ViewBinding implements Unbinder {
  private ChangeRepayAccountViewDelegate target;

  /**
   * The two clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131296835;

  private View view2131296934;

  /**
   * Must run on the main thread, with source as a root that holds every id used here. A missing id
   * throws, and the fields assigned before it stay set, so the delegate is left partly bound.
   */
  @UiThread
  public ChangeRepayAccountViewDelegate_ViewBinding(final ChangeRepayAccountViewDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message. multipleStatusView and recyclerView come from cn.com.norronix.api.R;
    // the rest come from cn.com.norronix.dxalgjj.R.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.htbhRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.htbhRtv, "field 'htbhRtv'", TextView.class);
    target.zjhmRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.zjhmRtv, "field 'zjhmRtv'", TextView.class);
    target.jkrxmRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.jkrxmRtv, "field 'jkrxmRtv'", TextView.class);
    target.dkzhRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dkzhRtv, "field 'dkzhRtv'", TextView.class);
    target.dkjeRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dkjeRtv, "field 'dkjeRtv'", TextView.class);
    target.wtyhRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.wtyhRtv, "field 'wtyhRtv'", TextView.class);
    target.khyhmcRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.khyhmcRtv, "field 'khyhmcRtv'", TextView.class);
    target.hkyhhmRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.hkyhhmRtv, "field 'hkyhhmRtv'", TextView.class);
    target.hkyhzhRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.hkyhzhRtv, "field 'hkyhzhRtv'", TextView.class);
    target.ydhkrRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.ydhkrRtv, "field 'ydhkrRtv'", TextView.class);
    target.xhkyhzhEt = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.xhkyhzhEt, "field 'xhkyhzhEt'", TextView.class);
    target.hkzhmcEt = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.hkzhmcEt, "field 'hkzhmcEt'", TextView.class);
    // reasonLl is found without a type check because its field is a plain View.
    target.reasonLl = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.reasonLl, "field 'reasonLl'");
    target.reasonEt = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.reasonEt, "field 'reasonEt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.reasonRtv, "method 'onReasonClick'");
    view2131296835 = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
    // thread, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView before passing it on, matching the
        // parameter type of onReasonClick.
        target.onReasonClick(Utils.castParam(p0, "doClick", 0, "onReasonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.submitBtn, "method 'onSubmitClick'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSubmitClick takes no argument, so the clicked view is not passed.
        target.onSubmitClick();
      }
    });
    // The array order is xhkyhzhEt, hkzhmcEt, promptTv, submitBtn, matching the delegate's
    // @BindViews list. Three of these views are also bound above as single fields or click
    // targets.
    target.views = Utils.arrayOf(Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.xhkyhzhEt, "field 'views'"), Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.hkzhmcEt, "field 'views'"), Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.promptTv, "field 'views'"), Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.submitBtn, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRepayAccountViewDelegate target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.htbhRtv = null;
    target.zjhmRtv = null;
    target.jkrxmRtv = null;
    target.dkzhRtv = null;
    target.dkjeRtv = null;
    target.wtyhRtv = null;
    target.khyhmcRtv = null;
    target.hkyhhmRtv = null;
    target.hkyhzhRtv = null;
    target.ydhkrRtv = null;
    target.xhkyhzhEt = null;
    target.hkzhmcEt = null;
    target.reasonLl = null;
    target.reasonEt = null;
    target.recyclerView = null;
    target.views = null;

    // Removing the listeners drops their references to target, so these views no longer keep the
    // delegate reachable.
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
