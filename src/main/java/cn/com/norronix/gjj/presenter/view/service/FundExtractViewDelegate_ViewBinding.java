/*
 * Binds the fund-extraction screen's views to a FundExtractViewDelegate and wires its click
 * handlers, in the pattern Butterknife generates. The constructor looks up each required view in
 * source and stores it on the target's fields. For six views it also installs a debouncing click
 * listener that calls the matching target method, and it keeps those six views in its own fields.
 * unbind reverses this: it nulls the target's view fields, detaches the six listeners and drops
 * its references. It must therefore run after the constructor, and only once.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.InputEditText;
import cn.com.norronix.library.widget.LeftTextLayout;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.library.widget.VerifyCodeView;

public class FundExtractViewDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released and makes a second
   * unbind throw.
   */
  private FundExtractViewDelegate target;

  /**
   * Each of these six fields holds a view that received a click listener. It is kept only so
   * unbind can remove that listener and release the view.
   */
  private View tqyyView;

  private View factorView;

  private View bankNameView;

  private View getVerifyCodeView;

  private View facePageView;

  private View submitBtnView;

  /**
   * If any id is missing from source, the Utils find calls fail with an exception that names the
   * field or method in the quoted description. The layout must therefore contain every id listed
   * here, including those used only for the operateViews array.
   */
  @UiThread
  public FundExtractViewDelegate_ViewBinding(final FundExtractViewDelegate target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", PureRowTextView.class);
    target.idcardTv = Utils.findRequiredViewAsType(source, R.id.idcardTv, "field 'idcardTv'", PureRowTextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", PureRowTextView.class);
    target.allowExtractTv = Utils.findRequiredViewAsType(source, R.id.allowExtractTv, "field 'allowExtractTv'", PureRowTextView.class);
    target.tqlxTv = Utils.findRequiredViewAsType(source, R.id.tqlxTv, "field 'tqlxTv'", PureRowTextView.class);
    // A view that is both a field and a click target is found once as a plain View and cast for
    // the field. The same instance then receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tqyyCtv, "field 'tqyyCtv' and method 'onTqyyClick'");
    target.tqyyCtv = Utils.castView(view, R.id.tqyyCtv, "field 'tqyyCtv'", PureRowTextView.class);
    tqyyView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap calls
    // onTqyyClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView because onTqyyClick takes that type; the
        // other handlers here take no argument.
        target.onTqyyClick(Utils.castParam(p0, "doClick", 0, "onTqyyClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.factorCtv, "field 'factorCtv' and method 'onFactorClick'");
    target.factorCtv = Utils.castView(view, R.id.factorCtv, "field 'factorCtv'", PureRowTextView.class);
    factorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFactorClick();
      }
    });
    target.applyEt = Utils.findRequiredViewAsType(source, R.id.applyEt, "field 'applyEt'", EditText.class);
    target.applyLl = Utils.findRequiredViewAsType(source, R.id.applyLl, "field 'applyLl'", LeftTextLayout.class);
    view = Utils.findRequiredView(source, R.id.bankNameTv, "field 'bankNameTv' and method 'onBankClick'");
    target.bankNameTv = Utils.castView(view, R.id.bankNameTv, "field 'bankNameTv'", PureRowTextView.class);
    bankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankClick();
      }
    });
    target.khhzhTv = Utils.findRequiredViewAsType(source, R.id.khhzhTv, "field 'khhzhTv'", PureRowTextView.class);
    target.bankAccountEt = Utils.findRequiredViewAsType(source, R.id.bankAccountEt, "field 'bankAccountEt'", EditText.class);
    target.bankAccountLl = Utils.findRequiredViewAsType(source, R.id.bankAccountLl, "field 'bankAccountLl'", LeftTextLayout.class);
    target.materialRv = Utils.findRequiredViewAsType(source, R.id.materialRv, "field 'materialRv'", RecyclerView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", InputEditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifyCodeEt, "field 'verifyCodeEt'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv' and method 'getVerifyCodeClick'");
    target.getVerifyCodeTv = Utils.castView(view, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv'", VerifyCodeView.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCodeClick();
      }
    });
    // This id comes from cn.com.norronix.api.R, not the app's R like the ids around it.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, cn.com.norronix.api.R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // facePageTv and submitBtn are bound only for their click handlers, so the target receives no
    // field for either of them.
    view = Utils.findRequiredView(source, R.id.facePageTv, "method 'onVerifyFaceClick'");
    facePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyFaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // Builds an eleven-element array in the listed order, from accountTv to allowExtractTv, by
    // looking each view up again. Several entries are the same instances already stored in
    // individual fields, so the array and those fields share views.
    target.operateViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.accountTv, "field 'operateViews'"), 
        Utils.findRequiredView(source, R.id.factorCtv, "field 'operateViews'"), 
        Utils.findRequiredView(source, R.id.applyLl, "field 'operateViews'"), 
        Utils.findRequiredView(source, R.id.bankNameTv, "field 'operateViews'"), 
        Utils.findRequiredView(source, R.id.khhzhTv, "field 'operateViews'"), 
        Utils.findRequiredView(source, R.id.bankAccountLl, "field 'operateViews'"), 
        Utils.findRequiredView(source, R.id.phoneEt, "field 'operateViews'"), 
        Utils.findRequiredView(source, R.id.verifyCodeEt, "field 'operateViews'"), 
        Utils.findRequiredView(source, R.id.getVerifyCodeTv, "field 'operateViews'"), 
        Utils.findRequiredView(source, R.id.submitBtn, "field 'operateViews'"), 
        Utils.findRequiredView(source, R.id.allowExtractTv, "field 'operateViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    FundExtractViewDelegate target = this.target;
    // Fails fast on a second call, because by then every reference below has been cleared and the
    // listener fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field, the operateViews array included, leaves the delegate holding no
    // view from source after unbinding.
    target.nameTv = null;
    target.idcardTv = null;
    target.accountTv = null;
    target.allowExtractTv = null;
    target.tqlxTv = null;
    target.tqyyCtv = null;
    target.factorCtv = null;
    target.applyEt = null;
    target.applyLl = null;
    target.bankNameTv = null;
    target.khhzhTv = null;
    target.bankAccountEt = null;
    target.bankAccountLl = null;
    target.materialRv = null;
    target.phoneEt = null;
    target.verifyCodeEt = null;
    target.getVerifyCodeTv = null;
    target.multipleStatusView = null;
    target.operateViews = null;

    // Listeners are removed before the references are dropped, so a view that outlives this
    // binding no longer calls back into the released target.
    tqyyView.setOnClickListener(null);
    tqyyView = null;
    factorView.setOnClickListener(null);
    factorView = null;
    bankNameView.setOnClickListener(null);
    bankNameView = null;
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    facePageView.setOnClickListener(null);
    facePageView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
