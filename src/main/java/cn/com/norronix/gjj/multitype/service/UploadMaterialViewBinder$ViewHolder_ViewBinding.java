/*
 * Looks up the upload row and its description text by id for an upload-material holder and nulls
 * both on unbind. A second unbind throws because the target is already cleared.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class UploadMaterialViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private UploadMaterialViewBinder.ViewHolder target;

  @UiThread
  public UploadMaterialViewBinder$ViewHolder_ViewBinding(UploadMaterialViewBinder.ViewHolder target, View view) {
    this.target = target;
    target.rowTv = Utils.findRequiredViewAsType(view, R.id.rowTv, "field 'rowTv'", PureRowTextView.class);
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type. Here
    // that type is PureRowTextView for the row and a plain TextView for the description.
    target.descTv = Utils.findRequiredViewAsType(view, R.id.descTv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadMaterialViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowTv = null;
    target.descTv = null;
  }
}
