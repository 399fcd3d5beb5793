/*
 * Binds a loan application fragment's views and click handlers to its fields, and releases them
 * again. The constructor looks up each id under the given root view, assigns the typed view to a
 * field on the fragment, and attaches debounced click listeners that forward to the fragment's
 * handler methods. Views that receive a listener are also kept in this object's own fields, so
 * that unbind can detach exactly those listeners. The constructor must run first and unbind at
 * most once. After unbind, every bound field on the fragment and every kept view here is null.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

/**
 * Implements Butterknife's Unbinder so the fragment can release everything this constructor
 * attached through a single unbind call.
 */
public class LoanMainPFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private LoanMainPFragment target;

  /**
   * Each of these views has a click listener attached in the constructor. They are held separately
   * because unbind nulls the fragment's fields before it clears the listeners, and the submit
   * button has no field on the fragment at all.
   */
  private View jkrjcdView;
  private View jkrhyzkView;
  private View pojcdView;
  private View pozjlxView;
  private View poxbView;
  private View poksjcnyView;
  private View pozjjcsjView;
  private View submitBtnView;

  /**
   * Must be called on the UI thread, after the layout holding all these ids has been inflated
   * under source. Any id that is missing makes Butterknife throw, so the layout and these lookups
   * must stay in step.
   */
  @UiThread
  public LoanMainPFragment_ViewBinding(final LoanMainPFragment target, View source) {
    this.target = target;

    // Reused as a scratch variable for each view that needs both a field assignment and a
    // listener.
    View view;
    // ============ 贷款人信息 ============
    // 姓名
    target.jkrxmTv = Utils.findRequiredViewAsType(source, R.id.jkrxmTv, "field 'jkrxmTv'", TextView.class);
    // 借/贷款人缴存地
    view = Utils.findRequiredView(source, R.id.jkrjcdTv, "field 'jkrjcdTv' and method 'onJcdClick'");
    // Checks the found view against PureRowTextView and throws if the layout uses another widget.
    // The quoted description only appears in that error message.
    target.jkrjcdTv = Utils.castView(view, R.id.jkrjcdTv, "field 'jkrjcdTv'", PureRowTextView.class);
    jkrjcdView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. This guards against a double tap running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Casts the clicked view to TextView before passing it on. The handler gets the same view
        // for both this row and the spouse's counterpart row, which share onJcdClick, so it can
        // tell which row was tapped.
        target.onJcdClick(Utils.castParam(p0, "doClick", 0, "onJcdClick", 0, TextView.class));
      }
    });
    // 证件类型
    target.jkrzjlxTv = Utils.findRequiredViewAsType(source, R.id.jkrzjlxTv, "field 'jkrzjlxTv'", PureRowTextView.class);
    // 证件号码
    target.jkrzjhmTv = Utils.findRequiredViewAsType(source, R.id.jkrzjhmTv, "field 'jkrzjhmTv'", TextView.class);
    // 年龄
    target.jkrnlTv = Utils.findRequiredViewAsType(source, R.id.jkrnlTv, "field 'jkrnlTv'", TextView.class);
    // 性别
    target.jkrxbTv = Utils.findRequiredViewAsType(source, R.id.jkrxbTv, "field 'jkrxbTv'", PureRowTextView.class);
    // 手机号码
    target.jkrsjhmTv = Utils.findRequiredViewAsType(source, R.id.jkrsjhmTv, "field 'jkrsjhmTv'", TextView.class);
    // 帐号
    target.jkrzhTv = Utils.findRequiredViewAsType(source, R.id.jkrzhTv, "field 'jkrzhTv'", TextView.class);
    // 单位帐号
    target.jkrdwzhTv = Utils.findRequiredViewAsType(source, R.id.jkrdwzhTv, "field 'jkrdwzhTv'", TextView.class);
    // 单位名称
    target.jkrdwmcTv = Utils.findRequiredViewAsType(source, R.id.jkrdwmcTv, "field 'jkrdwmcTv'", TextView.class);
    // 开始缴存年月
    target.jkrksjcnyTv = Utils.findRequiredViewAsType(source, R.id.jkrksjcnyTv, "field 'jkrksjcnyTv'", PureRowTextView.class);
    // 最近缴存时间
    target.jkrzjjcsjTv = Utils.findRequiredViewAsType(source, R.id.jkrzjjcsjTv, "field 'jkrzjjcsjTv'", PureRowTextView.class);
    // 月收入
    target.jkrysrTv = Utils.findRequiredViewAsType(source, R.id.jkrysrTv, "field 'jkrysrTv'", PureRowTextView.class);
    // 缴存基数
    target.jkrjcjsTv = Utils.findRequiredViewAsType(source, R.id.jkrjcjsTv, "field 'jkrjcjsTv'", PureRowTextView.class);
    // 月缴存额
    target.jkryjceTv = Utils.findRequiredViewAsType(source, R.id.jkryjceTv, "field 'jkryjceTv'", PureRowTextView.class);
    // 缴存比例
    target.jkrjcblTv = Utils.findRequiredViewAsType(source, R.id.jkrjcblTv, "field 'jkrjcblTv'", PureRowTextView.class);
    // 账户余额
    target.jkrzhyeTv = Utils.findRequiredViewAsType(source, R.id.jkrzhyeTv, "field 'jkrzhyeTv'", PureRowTextView.class);
    // Bound as a plain TextView with no click handler. Changing it to another widget type in the
    // layout needs this class type changed as well.
    target.jkrzjlxjcysTv = Utils.findRequiredViewAsType(source, R.id.jkrzjlxjcysTv, "field 'jkrzjlxjcysTv'", TextView.class);
    // 信用卡逾期期数
    target.jkrxykyqqsTv = Utils.findRequiredViewAsType(source, R.id.jkrxykyqqsTv, "field 'jkrxykyqqsTv'", TextView.class);
    // 信用卡累计逾期期数
    target.jkrxykljyqqsTv = Utils.findRequiredViewAsType(source, R.id.jkrxykljyqqsTv, "field 'jkrxykljyqqsTv'", TextView.class);
    // 贷款逾期期数
    target.jkrdklxyqqsTv = Utils.findRequiredViewAsType(source, R.id.jkrdklxyqqsTv, "field 'jkrdklxyqqsTv'", TextView.class);
    // 贷款累计逾期期数
    target.jkrdkljyqqsTv = Utils.findRequiredViewAsType(source, R.id.jkrdkljyqqsTv, "field 'jkrdkljyqqsTv'", TextView.class);
    // These four fields, like their spouse counterparts further down, are display-only bindings
    // with no listener and no entry in the kept view fields.
    target.jkrzjlxqjTv = Utils.findRequiredViewAsType(source, R.id.jkrzjlxqjTv, "field 'jkrzjlxqjTv'", TextView.class);
    target.jkrsydkqeTv = Utils.findRequiredViewAsType(source, R.id.jkrsydkqeTv, "field 'jkrsydkqeTv'", TextView.class);
    target.jkrsdyhkeTv = Utils.findRequiredViewAsType(source, R.id.jkrsdyhkeTv, "field 'jkrsdyhkeTv'", TextView.class);
    target.jkrdwdbjeTv = Utils.findRequiredViewAsType(source, R.id.jkrdwdbjeTv, "field 'jkrdwdbjeTv'", TextView.class);
    // 婚姻状况
    view = Utils.findRequiredView(source, R.id.jkrhyzkTv, "field 'jkrhyzkTv' and method 'onJkrhyzkClick'");
    // Unlike the rows cast to PureRowTextView, this one is cast to plain TextView, so any TextView
    // subclass in the layout will pass.
    target.jkrhyzkTv = Utils.castView(view, R.id.jkrhyzkTv, "field 'jkrhyzkTv'", TextView.class);
    jkrhyzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view as a TextView, so it can write the chosen value
        // straight back into it.
        target.onJkrhyzkClick(Utils.castParam(p0, "doClick", 0, "onJkrhyzkClick", 0, TextView.class));
      }
    });

    // ============ 配偶信息 ============
    // 姓名
    target.poxmTv = Utils.findRequiredViewAsType(source, R.id.poxmTv, "field 'poxmTv'", TextView.class);
    // 缴存地
    view = Utils.findRequiredView(source, R.id.pojcdTv, "field 'pojcdTv' and method 'onJcdClick'");
    // Shares onJcdClick with the borrower's row above. Both rows reach the same handler, which
    // receives the tapped view as its argument.
    target.pojcdTv = Utils.castView(view, R.id.pojcdTv, "field 'pojcdTv'", PureRowTextView.class);
    pojcdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJcdClick(Utils.castParam(p0, "doClick", 0, "onJcdClick", 0, TextView.class));
      }
    });
    // 证件类型
    view = Utils.findRequiredView(source, R.id.pozjlxTv, "field 'pozjlxTv' and method 'onZjlxClick'");
    // Only the spouse's row of this kind gets a click handler. The borrower's matching field is
    // bound without a listener.
    target.pozjlxTv = Utils.castView(view, R.id.pozjlxTv, "field 'pozjlxTv'", PureRowTextView.class);
    pozjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZjlxClick(Utils.castParam(p0, "doClick", 0, "onZjlxClick", 0, TextView.class));
      }
    });
    // 证件号码
    target.pozjhmTv = Utils.findRequiredViewAsType(source, R.id.pozjhmTv, "field 'pozjhmTv'", TextView.class);
    // 年龄
    target.ponlTv = Utils.findRequiredViewAsType(source, R.id.ponlTv, "field 'ponlTv'", TextView.class);
    // 性别
    view = Utils.findRequiredView(source, R.id.poxbTv, "field 'poxbTv' and method 'onSexClick'");
    // The spouse's row of this kind is clickable, while the borrower's matching field above is
    // bound with no listener.
    target.poxbTv = Utils.castView(view, R.id.poxbTv, "field 'poxbTv'", PureRowTextView.class);
    poxbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick(Utils.castParam(p0, "doClick", 0, "onSexClick", 0, TextView.class));
      }
    });
    // 手机号码
    target.posjhmTv = Utils.findRequiredViewAsType(source, R.id.posjhmTv, "field 'posjhmTv'", TextView.class);
    // 户口所在地
    target.pohkszdTv = Utils.findRequiredViewAsType(source, R.id.pohkszdTv, "field 'pohkszdTv'", TextView.class);
    // 通讯地址
    target.potxdzTv = Utils.findRequiredViewAsType(source, R.id.potxdzTv, "field 'potxdzTv'", TextView.class);
    // 账号
    target.pozhTv = Utils.findRequiredViewAsType(source, R.id.pozhTv, "field 'pozhTv'", TextView.class);
    // 单位账号
    target.podwzhTv = Utils.findRequiredViewAsType(source, R.id.podwzhTv, "field 'podwzhTv'", TextView.class);
    // 单位名称
    target.podwmcTv = Utils.findRequiredViewAsType(source, R.id.podwmcTv, "field 'podwmcTv'", TextView.class);
    // 开始缴存年月
    view = Utils.findRequiredView(source, R.id.poksjcnyTv, "field 'poksjcnyTv' and method 'onNyrqClick'");
    // This row and the next both forward to onNyrqClick. The handler relies on the view argument
    // to decide which field receives the picked value.
    target.poksjcnyTv = Utils.castView(view, R.id.poksjcnyTv, "field 'poksjcnyTv'", PureRowTextView.class);
    poksjcnyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNyrqClick(Utils.castParam(p0, "doClick", 0, "onNyrqClick", 0, TextView.class));
      }
    });
    // 最近缴存时间
    view = Utils.findRequiredView(source, R.id.pozjjcsjTv, "field 'pozjjcsjTv' and method 'onNyrqClick'");
    // Kept in its own field even though the handler is the same as the row above, because unbind
    // detaches listeners view by view.
    target.pozjjcsjTv = Utils.castView(view, R.id.pozjjcsjTv, "field 'pozjjcsjTv'", PureRowTextView.class);
    pozjjcsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNyrqClick(Utils.castParam(p0, "doClick", 0, "onNyrqClick", 0, TextView.class));
      }
    });
    // 月收入
    target.poysrTv = Utils.findRequiredViewAsType(source, R.id.poysrTv, "field 'poysrTv'", TextView.class);
    // 缴纳基数
    target.pojcjsTv = Utils.findRequiredViewAsType(source, R.id.pojcjsTv, "field 'pojcjsTv'", TextView.class);
    // 月缴存额
    target.poyjceTv = Utils.findRequiredViewAsType(source, R.id.poyjceTv, "field 'poyjceTv'", TextView.class);
    // 缴存比例
    target.pojcblTv = Utils.findRequiredViewAsType(source, R.id.pojcblTv, "field 'pojcblTv'", TextView.class);
    // 账户余额
    target.pozhyeTv = Utils.findRequiredViewAsType(source, R.id.pozhyeTv, "field 'pozhyeTv'", TextView.class);
    // Display-only binding, as on the borrower side.
    target.pozjlxjcysTv = Utils.findRequiredViewAsType(source, R.id.pozjlxjcysTv, "field 'pozjlxjcysTv'", TextView.class);
    // 信用卡逾期期数
    target.poxykyqqsTv = Utils.findRequiredViewAsType(source, R.id.poxykyqqsTv, "field 'poxykyqqsTv'", TextView.class);
    // 信用卡累计逾期期数
    target.poxykljyqqsTv = Utils.findRequiredViewAsType(source, R.id.poxykljyqqsTv, "field 'poxykljyqqsTv'", TextView.class);
    // 贷款逾期期数
    target.podklxyqqsTv = Utils.findRequiredViewAsType(source, R.id.podklxyqqsTv, "field 'podklxyqqsTv'", TextView.class);
    // 贷款累计逾期期数
    target.podkljyqqsTv = Utils.findRequiredViewAsType(source, R.id.podkljyqqsTv, "field 'podkljyqqsTv'", TextView.class);
    // These four are display-only, with no listener attached.
    target.pozjlxqjTv = Utils.findRequiredViewAsType(source, R.id.pozjlxqjTv, "field 'pozjlxqjTv'", TextView.class);
    target.posydkqeTv = Utils.findRequiredViewAsType(source, R.id.posydkqeTv, "field 'posydkqeTv'", TextView.class);
    target.posdyhkeTv = Utils.findRequiredViewAsType(source, R.id.posdyhkeTv, "field 'posdyhkeTv'", TextView.class);
    target.podwdbjeTv = Utils.findRequiredViewAsType(source, R.id.podwdbjeTv, "field 'podwdbjeTv'", TextView.class);
    // 配偶信息模块
    target.poLl = Utils.findRequiredViewAsType(source, R.id.poLl, "field 'poLl'", LinearLayout.class);
    // 提交
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSaveClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSaveClick takes no argument, so the clicked view is not cast or passed.
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanMainPFragment target = this.target;
    // A second call, or any call after a failed clear, throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the already-cleared check triggers on any later
    // call even though the local copy is still used below.
    this.target = null;

    // ============ 贷款人基本信息 ============
    // 姓名
    target.jkrxmTv = null;
    // 借/贷款人缴存地
    target.jkrjcdTv = null;
    // 证件类型
    target.jkrzjlxTv = null;
    // 证件号码
    target.jkrzjhmTv = null;
    // 年龄
    target.jkrnlTv = null;
    // 性别
    target.jkrxbTv = null;
    // 手机号码
    target.jkrsjhmTv = null;
    // 帐号
    target.jkrzhTv = null;
    // 单位帐号
    target.jkrdwzhTv = null;
    // 单位名称
    target.jkrdwmcTv = null;
    // 开始缴存年月
    target.jkrksjcnyTv = null;
    // 最近缴存时间
    target.jkrzjjcsjTv = null;
    // 月收入
    target.jkrysrTv = null;
    // 缴存基数
    target.jkrjcjsTv = null;
    // 月缴存额
    target.jkryjceTv = null;
    // 缴存比例
    target.jkrjcblTv = null;
    // 账户余额
    target.jkrzhyeTv = null;
    // Nulled like every other bound field, so the fragment holds no view references once it is
    // unbound.
    target.jkrzjlxjcysTv = null;
    // 信用卡逾期期数
    target.jkrxykyqqsTv = null;
    // 信用卡累计逾期期数
    target.jkrxykljyqqsTv = null;
    // 贷款逾期期数
    target.jkrdklxyqqsTv = null;
    // 贷款累计逾期期数
    target.jkrdkljyqqsTv = null;
    // The display-only fields are released in the same way as the clickable ones.
    target.jkrzjlxqjTv = null;
    target.jkrsydkqeTv = null;
    target.jkrsdyhkeTv = null;
    target.jkrdwdbjeTv = null;
    // 婚姻状况
    target.jkrhyzkTv = null;

    // ============ 配偶信息 ============
    // 姓名
    target.poxmTv = null;
    // 缴存地
    target.pojcdTv = null;
    // 证件类型
    target.pozjlxTv = null;
    // 证件号码
    target.pozjhmTv = null;
    // 年龄
    target.ponlTv = null;
    // 性别
    target.poxbTv = null;
    // 手机号码
    target.posjhmTv = null;
    // 户口所在地
    target.pohkszdTv = null;
    // 通讯地址
    target.potxdzTv = null;
    // 帐号
    target.pozhTv = null;
    // 单位帐号
    target.podwzhTv = null;
    // 单位名称
    target.podwmcTv = null;
    // 开始缴存年月
    target.poksjcnyTv = null;
    // 最近缴存时间
    target.pozjjcsjTv = null;
    // 月收入
    target.poysrTv = null;
    // 缴存基数
    target.pojcjsTv = null;
    // 月缴存额
    target.poyjceTv = null;
    // 缴存比例
    target.pojcblTv = null;
    // 账户余额
    target.pozhyeTv = null;
    // Spouse-side counterpart to the release above.
    target.pozjlxjcysTv = null;
    // 信用卡逾期期数
    target.poxykyqqsTv = null;
    // 信用卡累计逾期期数
    target.poxykljyqqsTv = null;
    // 贷款逾期期数
    target.podklxyqqsTv = null;
    // 贷款累计逾期期数
    target.podkljyqqsTv = null;
    // Nulling these fields, and the container below, completes the fragment side.
    target.pozjlxqjTv = null;
    target.posydkqeTv = null;
    target.posdyhkeTv = null;
    target.podwdbjeTv = null;
    // 配偶信息模块
    target.poLl = null;

    // Each listener captures the fragment through the final constructor parameter, not through
    // this.target. Detaching the listeners is what stops the views from keeping the fragment
    // reachable. This also relies on the constructor having set every kept view, or a null here
    // would throw.
    jkrjcdView.setOnClickListener(null);
    jkrjcdView = null;
    jkrhyzkView.setOnClickListener(null);
    jkrhyzkView = null;
    pojcdView.setOnClickListener(null);
    pojcdView = null;
    pozjlxView.setOnClickListener(null);
    pozjlxView = null;
    poxbView.setOnClickListener(null);
    poxbView = null;
    poksjcnyView.setOnClickListener(null);
    poksjcnyView = null;
    pozjjcsjView.setOnClickListener(null);
    pozjjcsjView = null;
    // The submit button is only reachable through this field, so this is the one place its
    // listener can be removed.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
