/*
 * Connects a FeedbackDetailViewDelegate to its layout. The constructor finds each required view
 * under the given root and stores it in the delegate's fields, routes clicks on the evaluate
 * button to onEvaluateClick, and loads a string array from resources into fractionArray. unbind
 * undoes this by nulling the delegate's view fields and removing the click listener. Each binding
 * can be unbound only once.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;

public class FeedbackDetailViewDelegate_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Its null state marks cleared bindings, which makes a
   * second unbind throw.
   */
  private FeedbackDetailViewDelegate target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View evaluateBtn;

  @UiThread
  public FeedbackDetailViewDelegate_ViewBinding(final FeedbackDetailViewDelegate target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws, naming the quoted field, when the id is absent under
    // source or the view has another class, so the layout must contain all of these.
    // multipleStatusView is looked up through the api R ids, while the rest use the dxalgjj R ids.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.numberRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.numberRtv, "field 'numberRtv'", PureRowTextView.class);
    target.nameRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.nameRtv, "field 'nameRtv'", PureRowTextView.class);
    target.idcardRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.idcardRtv, "field 'idcardRtv'", PureRowTextView.class);
    target.phoneRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.phoneRtv, "field 'phoneRtv'", PureRowTextView.class);
    target.typeRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.typeRtv, "field 'typeRtv'", PureRowTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.contentTv, "field 'contentTv'", TextView.class);
    target.replyTv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.replyTv, "field 'replyTv'", TextView.class);
    target.evaluateRg = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.evaluateRg, "field 'evaluateRg'", RadioGroup.class);
    target.fractionTv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.fractionTv, "field 'fractionTv'", TextView.class);
    evaluateBtn = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.evaluateBtn, "method 'onEvaluateClick'");
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a burst of taps
    // reaches onEvaluateClick once.
    evaluateBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvaluateClick();
      }
    });
    // fractionViews holds three views in this order: evaluateTv, evaluateRg, then evaluateBtn.
    // That makes evaluateRg reachable both through its own field and through this array.
    target.fractionViews = Utils.arrayOf(Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.evaluateTv, "field 'fractionViews'"), Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.evaluateRg, "field 'fractionViews'"), Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.evaluateBtn, "field 'fractionViews'"));
    Context context = source.getContext();
    Resources res = context.getResources();
    // The resources come from the source view's context, so the array follows that context's
    // configuration. Unlike the view fields, fractionArray is not cleared in unbind.
    target.fractionArray = res.getStringArray(cn.com.norronix.dxalgjj.R.array.feedback_fractionArray);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailViewDelegate target = this.target;
    // Guards against a double unbind: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.numberRtv = null;
    target.nameRtv = null;
    target.idcardRtv = null;
    target.phoneRtv = null;
    target.typeRtv = null;
    target.contentTv = null;
    target.replyTv = null;
    target.evaluateRg = null;
    target.fractionTv = null;
    target.fractionViews = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the delegate reachable.
    evaluateBtn.setOnClickListener(null);
    evaluateBtn = null;
  }
}
