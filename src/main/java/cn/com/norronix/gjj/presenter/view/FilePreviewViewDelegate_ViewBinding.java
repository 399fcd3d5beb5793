/*
 * Wires FilePreviewViewDelegate to its inflated layout in the ButterKnife style. The constructor
 * fills nameTv and attaches a debouncing click listener to the open button that calls onOpenClick.
 * unbind clears both. unbind may run only once: a second call throws IllegalStateException because
 * target is already null.
 */
package cn.com.norronix.gjj.presenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class FilePreviewViewDelegate_ViewBinding implements Unbinder {
  private FilePreviewViewDelegate target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View openBtn;

  @UiThread
  public FilePreviewViewDelegate_ViewBinding(final FilePreviewViewDelegate target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.openBtn, "method 'onOpenClick'");
    openBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilePreviewViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;

    openBtn.setOnClickListener(null);
    openBtn = null;
  }
}
