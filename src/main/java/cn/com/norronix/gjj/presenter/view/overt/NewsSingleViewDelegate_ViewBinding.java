/*
 * Binds NewsSingleViewDelegate to its layout. The toolbar, status view and list are looked up as
 * fields, and searchEt is both stored and given an editor-action listener that passes the action
 * id to onSearchClick. unbind clears the target, its fields and that listener, and throws if it is
 * run twice.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;

public class NewsSingleViewDelegate_ViewBinding implements Unbinder {
  private NewsSingleViewDelegate target;

  private View searchEtView;

  @UiThread
  public NewsSingleViewDelegate_ViewBinding(final NewsSingleViewDelegate target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.searchEt, "field 'searchEt' and method 'onSearchClick'");
    // castView checks that the view already found is an EditText, so one lookup serves both the
    // field and the listener.
    target.searchEt = Utils.castView(view, R.id.searchEt, "field 'searchEt'", EditText.class);
    searchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The delegate's return value becomes the listener's, so true marks the action as handled.
        return target.onSearchClick(p1);
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.moreRv = Utils.findRequiredViewAsType(source, R.id.moreRv, "field 'moreRv'", MoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSingleViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.searchEt = null;
    target.multipleStatusView = null;
    target.moreRv = null;

    ((TextView) searchEtView).setOnEditorActionListener(null);
    searchEtView = null;
  }
}
