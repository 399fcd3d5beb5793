/*
 * Binds a LoanBuildingViewDelegate. The search field is looked up once and serves both as the
 * searchEt field and as the source of editor actions, whose action ids go to onSearchClick. The
 * status view and list fields are filled from required views. unbind nulls the fields, removes the
 * editor listener, and throws on a second call.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;

public class LoanBuildingViewDelegate_ViewBinding implements Unbinder {
  private LoanBuildingViewDelegate target;

  /**
   * Holds the search view apart from target.searchEt, so unbind can still reach it to remove the
   * listener after the delegate's field is nulled.
   */
  private View searchEtView;

  @UiThread
  public LoanBuildingViewDelegate_ViewBinding(final LoanBuildingViewDelegate target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the quoted description names both.
    view = Utils.findRequiredView(source, R.id.searchEt, "field 'searchEt' and method 'onSearchClick'");
    // castView checks that the found view is an EditText and throws with the quoted field name if
    // it is not.
    target.searchEt = Utils.castView(view, R.id.searchEt, "field 'searchEt'", EditText.class);
    searchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded and the key event is dropped. onSearchClick's result is
        // returned, so true marks the action as handled.
        return target.onSearchClick(p1);
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.moreRv = Utils.findRequiredViewAsType(source, R.id.moreRv, "field 'moreRv'", MoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanBuildingViewDelegate target = this.target;
    // target doubles as the bound flag. The first unbind clears it, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.multipleStatusView = null;
    target.moreRv = null;

    ((TextView) searchEtView).setOnEditorActionListener(null);
    searchEtView = null;
  }
}
