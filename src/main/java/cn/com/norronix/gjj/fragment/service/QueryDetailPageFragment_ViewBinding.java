/*
 * Finds the three views the query-detail page needs in its inflated layout and assigns them to the
 * fragment's fields, failing if any is missing or has the wrong type. unbind sets those fields
 * back to null, and it is allowed once per binding.
 */
package cn.com.norronix.gjj.fragment.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;

public class QueryDetailPageFragment_ViewBinding implements Unbinder {
  private QueryDetailPageFragment target;

  @UiThread
  public QueryDetailPageFragment_ViewBinding(QueryDetailPageFragment target, View source) {
    this.target = target;

    // promptTv's id comes from the app module's R class while the other two come from the api
    // module's R class, the same ids the fragment's annotations name.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.promptTv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.promptTv, "field 'promptTv'", TextView.class);
    target.moreRv = Utils.findRequiredViewAsType(source, R.id.moreRv, "field 'moreRv'", MoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryDetailPageFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.promptTv = null;
    target.moreRv = null;
  }
}
