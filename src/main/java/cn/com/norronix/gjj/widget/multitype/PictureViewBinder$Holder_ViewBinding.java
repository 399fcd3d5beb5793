/*
 * Wires a PictureViewBinder.Holder to its item layout. The constructor looks up each required view
 * by id, stores it in the holder's fields and arrays, and attaches click listeners that forward to
 * the holder's onLookClick, onRemoveClick and onAddClick. The three clicked views are kept here so
 * that unbind can detach their listeners later, and unbind may run only once.
 */
package cn.com.norronix.gjj.widget.multitype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class PictureViewBinder$Holder_ViewBinding implements Unbinder {
  private PictureViewBinder.Holder target;

  private View pictureClickView;

  private View removeClickView;

  private View addClickView;

  @UiThread
  public PictureViewBinder$Holder_ViewBinding(final PictureViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has another type, so a layout edit that drops one of these ids breaks every
    // holder when it is created.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    View view;
    // pictureIv is both a bound field and a click target, so it is looked up once and the same
    // view is reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.pictureIv, "field 'pictureIv' and method 'onLookClick'");
    target.pictureIv = Utils.castView(view, R.id.pictureIv, "field 'pictureIv'", ImageView.class);
    pictureClickView = view;
    // The debouncing listener drops rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeIv, "method 'onRemoveClick'");
    removeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pictureLl, "method 'onAddClick'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // The iconIv and titleTv views are fetched again into an array so the binder can switch their
    // visibility as one group.
    target.iconViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.iconIv, "field 'iconViews'"), 
        Utils.findRequiredView(source, R.id.titleTv, "field 'iconViews'"));
    target.pictureViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.removeIv, "field 'pictureViews'"), 
        Utils.findRequiredView(source, R.id.pictureIv, "field 'pictureViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureViewBinder.Holder target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.titleTv = null;
    target.pictureIv = null;
    target.iconViews = null;
    target.pictureViews = null;

    pictureClickView.setOnClickListener(null);
    pictureClickView = null;
    removeClickView.setOnClickListener(null);
    removeClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
