/*
 * Wires a ServiceHallViewBinder.Holder to the views of its layout and routes clicks on the title,
 * address and telephone views to the holder's handlers. The constructor looks up each required
 * view by id, fills the holder fields and builds the infos array that is shown or hidden as one
 * group. It keeps references to the three clickable views so that unbind, which may run only once,
 * can remove their listeners and null the holder fields.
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

public class ServiceHallViewBinder$Holder_ViewBinding implements Unbinder {
  private ServiceHallViewBinder.Holder target;

  private View titleClick;
  private View addressClick;
  private View telephoneClick;

  @UiThread
  public ServiceHallViewBinder$Holder_ViewBinding(final ServiceHallViewBinder.Holder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so the layout must contain every
    // id used in this constructor.
    view = Utils.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'onTitleClick'");
    target.titleTv = Utils.castView(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    titleClick = view;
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
    // timeTv gets no click listener, so no view reference is kept for it; unbind only nulls the
    // holder field.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // Six views in order: addressTv, telephoneTv, timeTv, then fgx, fgx1 and fgx2. A collapsed
    // card hides all of them, and an expanded card shows them.
    target.infos = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.addressTv, "field 'infos'"), 
        Utils.findRequiredView(source, R.id.telephoneTv, "field 'infos'"), 
        Utils.findRequiredView(source, R.id.timeTv, "field 'infos'"), 
        Utils.findRequiredView(source, R.id.fgx, "field 'infos'"), 
        Utils.findRequiredView(source, R.id.fgx1, "field 'infos'"), 
        Utils.findRequiredView(source, R.id.fgx2, "field 'infos'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHallViewBinder.Holder target = this.target;
    // Because target is nulled on the first call, calling unbind again always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.addressTv = null;
    target.telephoneTv = null;
    target.timeTv = null;
    target.infos = null;

    // Removing the listeners drops their references to the holder.
    titleClick.setOnClickListener(null);
    titleClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
    telephoneClick.setOnClickListener(null);
    telephoneClick = null;
  }
}
