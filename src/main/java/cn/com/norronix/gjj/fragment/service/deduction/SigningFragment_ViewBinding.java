/*
 * Connects SigningFragment's thirteen row fields and its submit click to the views of an inflated
 * layout, and clears them again in unbind. Every lookup is Butter Knife's required lookup, which
 * throws if the layout lacks one of the ids. Only the submit button gets a listener, a
 * DebouncingOnClickListener that ignores rapid repeat taps and calls onNextClick. The button is
 * kept in a field so unbind can remove that listener.
 */
package cn.com.norronix.gjj.fragment.service.deduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class SigningFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private SigningFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View submitBtnView;

  @UiThread
  public SigningFragment_ViewBinding(final SigningFragment target, View source) {
    this.target = target;

    // All thirteen rows are display-only and get no listeners.
    target.htbhRtv = Utils.findRequiredViewAsType(source, R.id.htbhRtv, "field 'htbhRtv'", PureRowTextView.class);
    target.jkrxmRtv = Utils.findRequiredViewAsType(source, R.id.jkrxmRtv, "field 'jkrxmRtv'", PureRowTextView.class);
    target.jkrzjhRtv = Utils.findRequiredViewAsType(source, R.id.jkrzjhRtv, "field 'jkrzjhRtv'", PureRowTextView.class);
    target.sjhRtv = Utils.findRequiredViewAsType(source, R.id.sjhRtv, "field 'sjhRtv'", PureRowTextView.class);
    target.dksfRtv = Utils.findRequiredViewAsType(source, R.id.dksfRtv, "field 'dksfRtv'", PureRowTextView.class);
    target.dkzhRtv = Utils.findRequiredViewAsType(source, R.id.dkzhRtv, "field 'dkzhRtv'", PureRowTextView.class);
    target.swtyhmcRtv = Utils.findRequiredViewAsType(source, R.id.swtyhmcRtv, "field 'swtyhmcRtv'", PureRowTextView.class);
    target.dkztRtv = Utils.findRequiredViewAsType(source, R.id.dkztRtv, "field 'dkztRtv'", PureRowTextView.class);
    target.sfzxhsRtv = Utils.findRequiredViewAsType(source, R.id.sfzxhsRtv, "field 'sfzxhsRtv'", PureRowTextView.class);
    target.dkzeRtv = Utils.findRequiredViewAsType(source, R.id.dkzeRtv, "field 'dkzeRtv'", PureRowTextView.class);
    target.dkqsRtv = Utils.findRequiredViewAsType(source, R.id.dkqsRtv, "field 'dkqsRtv'", PureRowTextView.class);
    target.dkhkfsRtv = Utils.findRequiredViewAsType(source, R.id.dkhkfsRtv, "field 'dkhkfsRtv'", PureRowTextView.class);
    target.ydfkrqRtv = Utils.findRequiredViewAsType(source, R.id.ydfkrqRtv, "field 'ydfkrqRtv'", PureRowTextView.class);
    View view;
    // The submit button has no field on the fragment; only its listener is wired.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onNextClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SigningFragment target = this.target;
    // Calling unbind a second time fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views.
    target.htbhRtv = null;
    target.jkrxmRtv = null;
    target.jkrzjhRtv = null;
    target.sjhRtv = null;
    target.dksfRtv = null;
    target.dkzhRtv = null;
    target.swtyhmcRtv = null;
    target.dkztRtv = null;
    target.sfzxhsRtv = null;
    target.dkzeRtv = null;
    target.dkqsRtv = null;
    target.dkhkfsRtv = null;
    target.ydfkrqRtv = null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // fragment reachable.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
