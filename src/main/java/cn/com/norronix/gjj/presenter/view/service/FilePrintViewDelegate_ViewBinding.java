/*
 * Wires the seven document rows of the file-print layout to the matching click handlers on a
 * FilePrintViewDelegate. No fields of the delegate are set here; each row view is found by id,
 * stored in a field of this class and given a debouncing listener. unbind detaches all seven
 * listeners and drops the views. Calling it a second time throws, because target is already null.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class FilePrintViewDelegate_ViewBinding implements Unbinder {
  /**
   * Held only so the listeners can call the delegate and so unbind can detect a repeated call; it
   * is null once cleared.
   */
  private FilePrintViewDelegate target;

  /**
   * Each of these seven view fields exists only so unbind can later remove the listener that the
   * constructor set on it.
   */
  private View hkmxView;

  private View jqzmView;

  private View grjcView;

  private View grjcmxView;

  private View wtkhqyView;

  private View wtkhjyView;

  private View zhbgView;

  @UiThread
  public FilePrintViewDelegate_ViewBinding(final FilePrintViewDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if hkmxRtv is missing, naming onHkmxClick in the message, so a
    // layout without any of these rows fails here.
    view = Utils.findRequiredView(source, R.id.hkmxRtv, "method 'onHkmxClick'");
    hkmxView = view;
    // Debouncing keeps a quick double tap from starting the navigation or load twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Casts the tapped view to TextView because the handler reads the row's label from it; a
        // non-TextView throws here.
        target.onHkmxClick(Utils.<TextView>castParam(p0, "doClick", 0, "onHkmxClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.jqzmRtv, "method 'onJqzmClick'");
    jqzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJqzmClick(Utils.<TextView>castParam(p0, "doClick", 0, "onJqzmClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.grjcRtv, "method 'onGrjcClick'");
    grjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGrjcClick(Utils.<TextView>castParam(p0, "doClick", 0, "onGrjcClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.grjcmxRtv, "method 'onGrjcmxClick'");
    grjcmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGrjcmxClick(Utils.<TextView>castParam(p0, "doClick", 0, "onGrjcmxClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.wtkhqyRtv, "method 'onWtkhqyClick'");
    wtkhqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWtkhqyClick(Utils.<TextView>castParam(p0, "doClick", 0, "onWtkhqyClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.wtkhjyRtv, "method 'onWtkhjyClick'");
    wtkhjyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWtkhjyClick(Utils.<TextView>castParam(p0, "doClick", 0, "onWtkhjyClick", 0, TextView.class));
      }
    });
    // The seventh and last row follows the same find, store and listen pattern as the six above.
    view = Utils.findRequiredView(source, R.id.zhbgRtv, "method 'onZhbgClick'");
    zhbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZhbgClick(Utils.<TextView>castParam(p0, "doClick", 0, "onZhbgClick", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the other bindings, this one checks and clears the field directly, because no
    // delegate fields need nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed in the same order they were set, and each view reference is dropped
    // right after.
    hkmxView.setOnClickListener(null);
    hkmxView = null;
    jqzmView.setOnClickListener(null);
    jqzmView = null;
    grjcView.setOnClickListener(null);
    grjcView = null;
    grjcmxView.setOnClickListener(null);
    grjcmxView = null;
    wtkhqyView.setOnClickListener(null);
    wtkhqyView = null;
    wtkhjyView.setOnClickListener(null);
    wtkhjyView = null;
    zhbgView.setOnClickListener(null);
    zhbgView = null;
  }
}
