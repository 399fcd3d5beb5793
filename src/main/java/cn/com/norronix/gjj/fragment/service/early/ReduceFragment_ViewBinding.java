/*
 * Wires a ReduceFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the fragment's fields. It routes clicks on the date row, the verification-code
 * button, the submit button and the face link to fragment methods, and sends text edits on the
 * date row to onHkrqChanged. The views that carry listeners, and the text watcher itself, are kept
 * in fields so that unbind can detach exactly those objects. Construction belongs on the UI thread
 * after inflation, and unbind works only once.
 */
package cn.com.norronix.gjj.fragment.service.early;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.InputEditText;
import cn.com.norronix.library.widget.VerifyCodeView;

public class ReduceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that null to reject a second
   * call.
   */
  private ReduceFragment target;

  private View view7f090139;

  /**
   * The same watcher instance is kept because removeTextChangedListener only removes the object
   * that was added.
   */
  private TextWatcher view7f090139TextWatcher;

  private View view7f090113;

  private View view7f0902a6;

  private View view7f0900db;

  @UiThread
  public ReduceFragment_ViewBinding(final ReduceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent; the description string names
    // the field and both methods that needed it, so the error says what broke.
    view = Utils.findRequiredView(source, R.id.hkrqRtv, "field 'hkrqRtv', method 'onHkrqClick', and method 'onHkrqChanged'");
    target.hkrqRtv = Utils.castView(view, R.id.hkrqRtv, "field 'hkrqRtv'", TextView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view really is a TextView before handing it to
        // onHkrqClick, which needs it to anchor the date picker.
        target.onHkrqClick(Utils.castParam(p0, "doClick", 0, "onHkrqClick", 0, TextView.class));
      }
    });
    // Only onTextChanged forwards anything, so every edit of the date text, including programmatic
    // setText, reaches onHkrqChanged.
    view7f090139TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onHkrqChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090139TextWatcher);
    target.bfhkjeEt = Utils.findRequiredViewAsType(source, R.id.bfhkjeEt, "field 'bfhkjeEt'", TextView.class);
    // This id comes from a different module's R class than the other ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, cn.com.norronix.api.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout id phoneEt is bound to the field phoneTv.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv' and method 'getVerifyCodeClick'");
    target.getVerifyCodeTv = Utils.castView(view, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv'", VerifyCodeView.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCodeClick();
      }
    });
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifyCodeEt, "field 'verifyCodeEt'", InputEditText.class);
    // The submit button has no fragment field; it is kept only in view7f0902a6 so its listener can
    // be cleared later.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facePageTv, "method 'onVerifyFaceClick'");
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyFaceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReduceFragment target = this.target;
    // A second unbind throws instead of silently dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it keeps no references to views after its view is
    // destroyed.
    target.hkrqRtv = null;
    target.bfhkjeEt = null;
    target.recyclerView = null;
    target.phoneTv = null;
    target.getVerifyCodeTv = null;
    target.verifyCodeEt = null;

    // Listeners are detached before the references are dropped; the date row loses both its click
    // listener and the text watcher.
    view7f090139.setOnClickListener(null);
    ((TextView) view7f090139).removeTextChangedListener(view7f090139TextWatcher);
    view7f090139TextWatcher = null;
    view7f090139 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
  }
}
