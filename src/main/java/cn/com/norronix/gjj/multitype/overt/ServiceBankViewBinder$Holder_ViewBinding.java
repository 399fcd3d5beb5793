/*
 * Wires a ServiceBankViewBinder.Holder to the views of its layout and routes their clicks to the
 * holder's handlers. The constructor looks up each required view by id and assigns it to the
 * matching holder field. It keeps its own reference to each clickable view, and it fills the infos
 * array that the binder shows or hides as a group. unbind reverses all of this by clearing the
 * holder fields and removing the listeners. It may be called only once per instance.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class ServiceBankViewBinder$Holder_ViewBinding implements Unbinder {
  private ServiceBankViewBinder.Holder target;

  /**
   * These four views are kept only so unbind can remove the listeners attached below.
   */
  private View titleClick;
  private View addressClick;
  private View telephoneClick;
  private View phoneClick;

  @UiThread
  public ServiceBankViewBinder$Holder_ViewBinding(final ServiceBankViewBinder.Holder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so the layout must contain every
    // id named in this constructor; the description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'onTitleClick'");
    target.titleTv = Utils.castView(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    titleClick = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding to the
    // holder's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressTv, "field 'addressTv' and method 'onAddressClick'");
    target.addressTv = Utils.castView(view, R.id.addressTv, "field 'addressTv'", TextView.class);
    addressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.telephoneTv, "field 'telephoneTv' and method 'onTelephoneClick'");
    target.telephoneTv = Utils.castView(view, R.id.telephoneTv, "field 'telephoneTv'", TextView.class);
    telephoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTelephoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneTv, "field 'phoneTv' and method 'onPhoneClick'");
    target.phoneTv = Utils.castView(view, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    phoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    // Six views in this order: the three detail text views, which are also bound to their own
    // fields, plus fgx, fgx1 and fgx2. Expanding or collapsing a card changes the visibility of
    // all six together.
    target.infos = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.addressTv, "field 'infos'"), 
        Utils.findRequiredView(source, R.id.telephoneTv, "field 'infos'"), 
        Utils.findRequiredView(source, R.id.phoneTv, "field 'infos'"), 
        Utils.findRequiredView(source, R.id.fgx, "field 'infos'"), 
        Utils.findRequiredView(source, R.id.fgx1, "field 'infos'"), 
        Utils.findRequiredView(source, R.id.fgx2, "field 'infos'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceBankViewBinder.Holder target = this.target;
    // target is nulled just below, so a second call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.addressTv = null;
    target.telephoneTv = null;
    target.phoneTv = null;
    target.infos = null;

    // Clearing each listener drops the anonymous listener objects that hold the holder, so the
    // views no longer reach it.
    titleClick.setOnClickListener(null);
    titleClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
    telephoneClick.setOnClickListener(null);
    telephoneClick = null;
    phoneClick.setOnClickListener(null);
    phoneClick = null;
  }
}
