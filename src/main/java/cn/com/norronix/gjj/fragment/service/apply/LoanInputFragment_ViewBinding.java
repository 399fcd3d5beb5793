/*
 * Connects a LoanInputFragment to the views of its inflated layout. The constructor finds each
 * required view by id and stores it in the fragment's field. It also attaches click listeners and
 * text watchers that forward events to the fragment's handler methods. Views that carry a listener
 * are also kept in this object's own fields, so unbind can later detach exactly those listeners.
 * unbind must run once, after the constructor, when the views go away: it clears the fragment's
 * fields, removes every listener and refuses a second call.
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

public class LoanInputFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private LoanInputFragment target;

  /**
   * Views that have listeners attached, each paired with its watcher where it has one, are held
   * only so unbind can remove them; views without listeners are not kept here.
   */
  private View dklxTvView;
  private View view2131296410;
  private TextWatcher view2131296410TextWatcher;
  private View view2131296915;
  private TextWatcher view2131296915TextWatcher;
  private View view2131296629;
  private TextWatcher view2131296629TextWatcher;
  private View view2131296733;
  private TextWatcher view2131296733TextWatcher;
  private View view2131296422;
  private View view2131296567;
  private TextWatcher view2131296567TextWatcher;
  private View view2131296931;
  private View view2131296934;

  /**
   * Must run on the main thread. Each lookup throws if the id is missing from source or the view
   * has another type, so a layout lacking any of these ids fails here rather than later.
   */
  @UiThread
  public LoanInputFragment_ViewBinding(final LoanInputFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dklxTv, "field 'dklxTv' and method 'onDklxClick'");
    target.dklxTv = Utils.castView(view, R.id.dklxTv, "field 'dklxTv'", PureRowTextView.class);
    dklxTvView = view;
    // The debouncing listener suppresses rapid repeat clicks; castParam hands the clicked view to
    // onDklxClick as a TextView and throws if it is not one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onDklxClick(Utils.castParam(p0, "doClick", 0, "onDklxClick", 0, TextView.class));
      }
    });
    // Bound to a field only, with no listener, so no view reference is kept for unbind; the same
    // holds for dxdkjeTv, jkqsjsrqTv and yhkeTv.
    target.gfzlTv = Utils.findRequiredViewAsType(source, R.id.gfzlTv, "field 'gfzlTv'", PureRowTextView.class);
    view = Utils.findRequiredView(source, R.id.dkjeTv, "field 'dkjeTv', method 'onDkjeChanged', and method 'onYhkeChanged'");
    target.dkjeTv = Utils.castView(view, R.id.dkjeTv, "field 'dkjeTv'", EditText.class);
    view2131296410 = view;
    view2131296410TextWatcher = new TextWatcher() {
      // Runs on every text change, including setText called from code, and p0 is the whole current
      // text; onDkjeChanged is called before onYhkeChanged.
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDkjeChanged(p0);
        target.onYhkeChanged(p0);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296410TextWatcher);
    target.dxdkjeTv = Utils.findRequiredViewAsType(source, R.id.dxdkjeTv, "field 'dxdkjeTv'", PureRowTextView.class);
    view = Utils.findRequiredView(source, R.id.sqdkqsTv, "field 'sqdkqsTv', method 'onQsjsrqChanged', method 'onDkqsChanged', and method 'onYhkeChanged'");
    target.sqdkqsTv = Utils.castView(view, R.id.sqdkqsTv, "field 'sqdkqsTv'", EditText.class);
    view2131296915 = view;
    view2131296915TextWatcher = new TextWatcher() {
      // The three handlers run in this order on each change of sqdkqsTv, so onYhkeChanged sees
      // whatever state the other two left behind.
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onQsjsrqChanged(p0);
        target.onDkqsChanged(p0);
        target.onYhkeChanged(p0);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296915TextWatcher);
    view = Utils.findRequiredView(source, R.id.jkqsksrqTv, "field 'jkqsksrqTv', method 'onJkqsksrqClick', and method 'onQsjsrqChanged'");
    target.jkqsksrqTv = Utils.castView(view, R.id.jkqsksrqTv, "field 'jkqsksrqTv'", PureRowTextView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onJkqsksrqClick(Utils.castParam(p0, "doClick", 0, "onJkqsksrqClick", 0, TextView.class));
      }
    });
    // jkqsksrqTv carries both a click listener and a watcher; a text change here calls only
    // onQsjsrqChanged, which sqdkqsTv's watcher also calls, so both views feed that handler.
    view2131296629TextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onQsjsrqChanged(p0);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296629TextWatcher);
    target.jkqsjsrqTv = Utils.findRequiredViewAsType(source, R.id.jkqsjsrqTv, "field 'jkqsjsrqTv'", PureRowTextView.class);
    view = Utils.findRequiredView(source, R.id.nllTv, "field 'nllTv' and method 'onYhkeChanged'");
    target.nllTv = Utils.castView(view, R.id.nllTv, "field 'nllTv'", PureRowTextView.class);
    view2131296733 = view;
    // dkjeTv, sqdkqsTv, nllTv and hkfsTv all trigger onYhkeChanged, so it reruns whenever any one
    // of them changes.
    view2131296733TextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onYhkeChanged(p0);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296733TextWatcher);
    target.yhkeTv = Utils.findRequiredViewAsType(source, R.id.yhkeTv, "field 'yhkeTv'", PureRowTextView.class);
    view = Utils.findRequiredView(source, R.id.dkzfgTv, "field 'dkzfgTv' and method 'onDkzfgClick'");
    target.dkzfgTv = Utils.castView(view, R.id.dkzfgTv, "field 'dkzfgTv'", PureRowTextView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onDkzfgClick(Utils.castParam(p0, "doClick", 0, "onDkzfgClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.hkfsTv, "field 'hkfsTv' and method 'onYhkeChanged'");
    target.hkfsTv = Utils.castView(view, R.id.hkfsTv, "field 'hkfsTv'", PureRowTextView.class);
    view2131296567 = view;
    view2131296567TextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onYhkeChanged(p0);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296567TextWatcher);
    view = Utils.findRequiredView(source, R.id.styhTv, "field 'styhTv' and method 'onStyhClick'");
    target.styhTv = Utils.castView(view, R.id.styhTv, "field 'styhTv'", PureRowTextView.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onStyhClick(Utils.castParam(p0, "doClick", 0, "onStyhClick", 0, TextView.class));
      }
    });
    // submitBtn gets no field in the fragment; its click calls onSaveClick with no argument.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSaveClick'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  /**
   * Subclasses that override this must call it. The anonymous listeners capture the constructor's
   * target parameter, not this.target, so nulling this.target alone would not release the
   * fragment; the listeners must be removed too.
   */
  @CallSuper
  @Override
  public void unbind() {
    LoanInputFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after unbind; reading them
    // afterwards yields null.
    target.dklxTv = null;
    target.gfzlTv = null;
    target.dkjeTv = null;
    target.dxdkjeTv = null;
    target.sqdkqsTv = null;
    target.jkqsksrqTv = null;
    target.jkqsjsrqTv = null;
    target.nllTv = null;
    target.yhkeTv = null;
    target.dkzfgTv = null;
    target.hkfsTv = null;
    target.styhTv = null;

    // Each watcher is removed using the exact instance stored in the constructor, since
    // removeTextChangedListener matches by instance.
    dklxTvView.setOnClickListener(null);
    dklxTvView = null;
    ((TextView) view2131296410).removeTextChangedListener(view2131296410TextWatcher);
    view2131296410TextWatcher = null;
    view2131296410 = null;
    ((TextView) view2131296915).removeTextChangedListener(view2131296915TextWatcher);
    view2131296915TextWatcher = null;
    view2131296915 = null;
    // This view had both a click listener and a watcher, so both are detached before its reference
    // is dropped.
    view2131296629.setOnClickListener(null);
    ((TextView) view2131296629).removeTextChangedListener(view2131296629TextWatcher);
    view2131296629TextWatcher = null;
    view2131296629 = null;
    ((TextView) view2131296733).removeTextChangedListener(view2131296733TextWatcher);
    view2131296733TextWatcher = null;
    view2131296733 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    ((TextView) view2131296567).removeTextChangedListener(view2131296567TextWatcher);
    view2131296567TextWatcher = null;
    view2131296567 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
