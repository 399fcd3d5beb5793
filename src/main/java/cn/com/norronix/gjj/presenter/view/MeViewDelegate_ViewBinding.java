/*
 * Connects a MeViewDelegate to its inflated layout. The constructor looks up each view by id,
 * stores it in the delegate's field and attaches debounced click listeners that call the
 * delegate's handler methods. unbind undoes all of it and may run only once per binding. Views
 * that only carry a click, such as the password or feedback rows, are not delegate fields, but
 * they are still kept here so unbind can detach their listeners.
 */
package cn.com.norronix.gjj.presenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class MeViewDelegate_ViewBinding implements Unbinder {
  private MeViewDelegate target;

  private View loginTvView;

  private View loginOutTvView;

  private View infoCtvView;

  private View passwordCtvView;

  private View gjjCtvView;

  private View feedbackCtvView;

  private View aboutUsCtvView;

  @UiThread
  public MeViewDelegate_ViewBinding(final MeViewDelegate target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topPanel = Utils.findRequiredView(source, cn.com.norronix.api.R.id.topPanel, "field 'topPanel'");
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    // loginTv is both a field and a click target, so it is looked up once, cast to TextView for
    // the field and kept in loginTvView for later listener removal.
    view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onLoginClick'");
    target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // delegate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginOutTv, "field 'loginOutTv' and method 'onLoginOutClick'");
    target.loginOutTv = Utils.castView(view, R.id.loginOutTv, "field 'loginOutTv'", TextView.class);
    loginOutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.infoCtv, "field 'infoCtv' and method 'onProfileClick'");
    target.infoCtv = Utils.castView(view, R.id.infoCtv, "field 'infoCtv'", PureRowTextView.class);
    infoCtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    // No delegate field exists for this row, so the view is held only here, for its listener.
    view = Utils.findRequiredView(source, R.id.passwordCtv, "method 'onPasswordClick'");
    passwordCtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gjjCtv, "method 'onAccountClick'");
    gjjCtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackCtv, "method 'onFeedback'");
    feedbackCtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsCtv, "method 'onAboutUsClick'");
    aboutUsCtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the target before clearing, so a second unbind sees null and throws instead of
    // clearing twice.
    MeViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the delegate no longer holds views of a discarded layout;
    // any later use of these fields throws a NullPointerException.
    target.toolbar = null;
    target.topPanel = null;
    target.headIv = null;
    target.loginTv = null;
    target.nameTv = null;
    target.loginOutTv = null;
    target.infoCtv = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the target delegate.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    loginOutTvView.setOnClickListener(null);
    loginOutTvView = null;
    infoCtvView.setOnClickListener(null);
    infoCtvView = null;
    passwordCtvView.setOnClickListener(null);
    passwordCtvView = null;
    gjjCtvView.setOnClickListener(null);
    gjjCtvView = null;
    feedbackCtvView.setOnClickListener(null);
    feedbackCtvView = null;
    aboutUsCtvView.setOnClickListener(null);
    aboutUsCtvView = null;
  }
}
