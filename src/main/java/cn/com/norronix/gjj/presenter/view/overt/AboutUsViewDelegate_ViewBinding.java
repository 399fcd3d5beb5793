/*
 * Connects AboutUsViewDelegate to its layout. The constructor looks up the name and hotline views,
 * stores them on the target, and attaches debouncing click listeners that forward to
 * onTelephoneClick and onServiceHallClick; unbind reverses each of these steps. A required lookup
 * throws if its id is missing from source, and the message names the field or method involved.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class AboutUsViewDelegate_ViewBinding implements Unbinder {
  private AboutUsViewDelegate target;

  /**
   * Kept only so unbind can detach the hotline row's listener.
   */
  private View view2131296955;

  private View view2131296881;

  @UiThread
  public AboutUsViewDelegate_ViewBinding(final AboutUsViewDelegate target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    // The hotline row is both a field and a click source, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.telephoneCtv, "field 'telephoneCtv' and method 'onTelephoneClick'");
    target.telephoneCtv = Utils.castView(view, R.id.telephoneCtv, "field 'telephoneCtv'", PureRowTextView.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTelephoneClick();
      }
    });
    // The service-hall row has no field on the target; it is only a click source.
    view = Utils.findRequiredView(source, R.id.serviceHallCtv, "method 'onServiceHallClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceHallClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsViewDelegate target = this.target;
    // The target is cleared right after this check, so a second unbind fails fast instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.telephoneCtv = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
