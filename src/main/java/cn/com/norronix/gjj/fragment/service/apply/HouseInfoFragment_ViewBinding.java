/*
 * Wires a HouseInfoFragment to its inflated layout. The constructor looks up each required view
 * under source, checks its type and stores it in a field of target. It also hooks clicks and text
 * edits back to the fragment's handler methods. Views that get a listener are also kept in this
 * object's own fields, because unbind needs them to detach those listeners after it clears
 * target's fields. The constructor runs on the UI thread once the layout exists, and unbind is
 * called once afterward; a second call throws.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class HouseInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HouseInfoFragment target;

  /**
   * Each of these View fields holds a view that received a listener, so unbind can still remove
   * the listener after the matching field on target has been nulled.
   */
  private View fwxxTvView;

  private View cqrtjkrgxTvView;

  private View gyrtjkrgxTvView;

  private View fwzjTvView;

  /**
   * The watcher is kept because removeTextChangedListener in unbind needs this same instance; a
   * fresh watcher would not match and would stay attached.
   */
  private TextWatcher fwzjTvWatcher;

  private View fwjzmjTvView;

  private TextWatcher fwjzmjTvWatcher;

  private View gfrqTvView;

  private View xslxTvView;

  private View fwjgrqTvView;

  private View submitBtnView;

  @UiThread
  public HouseInfoFragment_ViewBinding(final HouseInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and handler in that error message.
    view = Utils.findRequiredView(source, R.id.fwxxTv, "field 'fwxxTv' and method 'onFwxxClick'");
    // castView checks that the found view really is a PureRowTextView before it is assigned to the
    // fragment.
    target.fwxxTv = Utils.castView(view, R.id.fwxxTv, "field 'fwxxTv'", PureRowTextView.class);
    fwxxTvView = view;
    // The click is debounced, so a rapid repeat click is dropped. castParam casts the clicked view
    // to TextView before it is handed to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFwxxClick(Utils.castParam(p0, "doClick", 0, "onFwxxClick", 0, TextView.class));
      }
    });
    // Views with no handler are found and type-checked in a single call.
    target.fwsyqrTv = Utils.findRequiredViewAsType(source, R.id.fwsyqrTv, "field 'fwsyqrTv'", EditText.class);
    target.fcrzjhmTv = Utils.findRequiredViewAsType(source, R.id.fcrzjhmTv, "field 'fcrzjhmTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cqrtjkrgxTv, "field 'cqrtjkrgxTv' and method 'onCqrtjkrgxClick'");
    target.cqrtjkrgxTv = Utils.castView(view, R.id.cqrtjkrgxTv, "field 'cqrtjkrgxTv'", PureRowTextView.class);
    cqrtjkrgxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCqrtjkrgxClick(Utils.castParam(p0, "doClick", 0, "onCqrtjkrgxClick", 0, TextView.class));
      }
    });
    target.gyrTv = Utils.findRequiredViewAsType(source, R.id.gyrTv, "field 'gyrTv'", EditText.class);
    target.gyrzjhmTv = Utils.findRequiredViewAsType(source, R.id.gyrzjhmTv, "field 'gyrzjhmTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gyrtjkrgxTv, "field 'gyrtjkrgxTv' and method 'onGyrtjkrgxClick'");
    target.gyrtjkrgxTv = Utils.castView(view, R.id.gyrtjkrgxTv, "field 'gyrtjkrgxTv'", PureRowTextView.class);
    gyrtjkrgxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGyrtjkrgxClick(Utils.castParam(p0, "doClick", 0, "onGyrtjkrgxClick", 0, TextView.class));
      }
    });
    target.cqrlxfsTv = Utils.findRequiredViewAsType(source, R.id.cqrlxfsTv, "field 'cqrlxfsTv'", EditText.class);
    target.gyrlxfsTv = Utils.findRequiredViewAsType(source, R.id.gyrlxfsTv, "field 'gyrlxfsTv'", EditText.class);
    target.fwtsTv = Utils.findRequiredViewAsType(source, R.id.fwtsTv, "field 'fwtsTv'", EditText.class);
    target.bdcqzhTv = Utils.findRequiredViewAsType(source, R.id.bdcqzhTv, "field 'bdcqzhTv'", EditText.class);
    target.gmhtbhTv = Utils.findRequiredViewAsType(source, R.id.gmhtbhTv, "field 'gmhtbhTv'", EditText.class);
    target.fwdzTv = Utils.findRequiredViewAsType(source, R.id.fwdzTv, "field 'fwdzTv'", EditText.class);
    // fwzjTv and fwjzmjTv both feed onFwdjChanged. An edit to either one calls the same handler
    // with that field's new text, and nothing tells the handler which field changed.
    view = Utils.findRequiredView(source, R.id.fwzjTv, "field 'fwzjTv' and method 'onFwdjChanged'");
    target.fwzjTv = Utils.castView(view, R.id.fwzjTv, "field 'fwzjTv'", EditText.class);
    fwzjTvView = view;
    fwzjTvWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything; the before and after callbacks are left empty, so
        // the handler sees each change as it happens.
        target.onFwdjChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(fwzjTvWatcher);
    // Same wiring as fwzjTv, with its own watcher instance so each field's watcher can be removed
    // separately.
    view = Utils.findRequiredView(source, R.id.fwjzmjTv, "field 'fwjzmjTv' and method 'onFwdjChanged'");
    target.fwjzmjTv = Utils.castView(view, R.id.fwjzmjTv, "field 'fwjzmjTv'", EditText.class);
    fwjzmjTvView = view;
    fwjzmjTvWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFwdjChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(fwjzmjTvWatcher);
    target.fwtnmjTv = Utils.findRequiredViewAsType(source, R.id.fwtnmjTv, "field 'fwtnmjTv'", EditText.class);
    target.fwdjTv = Utils.findRequiredViewAsType(source, R.id.fwdjTv, "field 'fwdjTv'", PureRowTextView.class);
    // gfrqTv and fwjgrqTv share onRqClick. The clicked view passed in is the only thing that tells
    // the handler which of the two fired.
    view = Utils.findRequiredView(source, R.id.gfrqTv, "field 'gfrqTv' and method 'onRqClick'");
    target.gfrqTv = Utils.castView(view, R.id.gfrqTv, "field 'gfrqTv'", PureRowTextView.class);
    gfrqTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRqClick(Utils.castParam(p0, "doClick", 0, "onRqClick", 0, TextView.class));
      }
    });
    target.gfsfkTv = Utils.findRequiredViewAsType(source, R.id.gfsfkTv, "field 'gfsfkTv'", EditText.class);
    target.sfdwmcTv = Utils.findRequiredViewAsType(source, R.id.sfdwmcTv, "field 'sfdwmcTv'", EditText.class);
    target.sfhtdjbahTv = Utils.findRequiredViewAsType(source, R.id.sfhtdjbahTv, "field 'sfhtdjbahTv'", EditText.class);
    target.fphmTv = Utils.findRequiredViewAsType(source, R.id.fphmTv, "field 'fphmTv'", EditText.class);
    target.fpdmTv = Utils.findRequiredViewAsType(source, R.id.fpdmTv, "field 'fpdmTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xslxTv, "field 'xslxTv' and method 'onXslxClick'");
    target.xslxTv = Utils.castView(view, R.id.xslxTv, "field 'xslxTv'", PureRowTextView.class);
    xslxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXslxClick(Utils.castParam(p0, "doClick", 0, "onXslxClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.fwjgrqTv, "field 'fwjgrqTv' and method 'onRqClick'");
    target.fwjgrqTv = Utils.castView(view, R.id.fwjgrqTv, "field 'fwjgrqTv'", PureRowTextView.class);
    fwjgrqTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRqClick(Utils.castParam(p0, "doClick", 0, "onRqClick", 0, TextView.class));
      }
    });
    target.flTv = Utils.findRequiredViewAsType(source, R.id.flTv, "field 'flTv'", EditText.class);
    // submitBtn has no field on the fragment, only a click handler, so just the view reference is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSaveClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // The grouped views are looked up again by id. xslxTv therefore sits both in its own field and
    // in spfShowViews, and fwjgrqTv likewise in esfShowViews, with both references pointing at the
    // same view.
    target.spfShowViews = Utils.arrayOf(Utils.findRequiredView(source, R.id.sfhtdjbahLayout, "field 'spfShowViews'"), Utils.findRequiredView(source, R.id.fphmLayout, "field 'spfShowViews'"), Utils.findRequiredView(source, R.id.fpdmLayout, "field 'spfShowViews'"), Utils.findRequiredView(source, R.id.xslxTv, "field 'spfShowViews'"));
    target.esfShowViews = Utils.arrayOf(Utils.findRequiredView(source, R.id.fwjgrqTv, "field 'esfShowViews'"), Utils.findRequiredView(source, R.id.flLayout, "field 'esfShowViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseInfoFragment target = this.target;
    // this.target is nulled right after this check, so any later unbind fails here instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to this layout's views.
    target.fwxxTv = null;
    target.fwsyqrTv = null;
    target.fcrzjhmTv = null;
    target.cqrtjkrgxTv = null;
    target.gyrTv = null;
    target.gyrzjhmTv = null;
    target.gyrtjkrgxTv = null;
    target.cqrlxfsTv = null;
    target.gyrlxfsTv = null;
    target.fwtsTv = null;
    target.bdcqzhTv = null;
    target.gmhtbhTv = null;
    target.fwdzTv = null;
    target.fwzjTv = null;
    target.fwjzmjTv = null;
    target.fwtnmjTv = null;
    target.fwdjTv = null;
    target.gfrqTv = null;
    target.gfsfkTv = null;
    target.sfdwmcTv = null;
    target.sfhtdjbahTv = null;
    target.fphmTv = null;
    target.fpdmTv = null;
    target.xslxTv = null;
    target.fwjgrqTv = null;
    target.flTv = null;
    target.spfShowViews = null;
    target.esfShowViews = null;

    // Listeners are removed through this object's saved view references, since the fragment's
    // fields are already null. Each listener captured target, so leaving them on the views would
    // keep the fragment reachable from the view tree.
    fwxxTvView.setOnClickListener(null);
    fwxxTvView = null;
    cqrtjkrgxTvView.setOnClickListener(null);
    cqrtjkrgxTvView = null;
    gyrtjkrgxTvView.setOnClickListener(null);
    gyrtjkrgxTvView = null;
    ((TextView) fwzjTvView).removeTextChangedListener(fwzjTvWatcher);
    fwzjTvWatcher = null;
    fwzjTvView = null;
    ((TextView) fwjzmjTvView).removeTextChangedListener(fwjzmjTvWatcher);
    fwjzmjTvWatcher = null;
    fwjzmjTvView = null;
    gfrqTvView.setOnClickListener(null);
    gfrqTvView = null;
    xslxTvView.setOnClickListener(null);
    xslxTvView = null;
    fwjgrqTvView.setOnClickListener(null);
    fwjgrqTvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
