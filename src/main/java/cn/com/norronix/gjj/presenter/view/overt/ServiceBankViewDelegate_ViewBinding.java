/*
 * Finds the delegate's status view and load-more list under a root view and assigns them to its
 * fields; each lookup throws if the view is absent or of the wrong type. unbind nulls both fields
 * and may run only once.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;

public class ServiceBankViewDelegate_ViewBinding implements Unbinder {
    private ServiceBankViewDelegate target;

    @UiThread
    public ServiceBankViewDelegate_ViewBinding(ServiceBankViewDelegate target, View source) {
        this.target = target;

        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.moreRv = Utils.findRequiredViewAsType(source, R.id.moreRv, "field 'moreRv'", MoreRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceBankViewDelegate target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the delegate's hold on the views.
        target.multipleStatusView = null;
        target.moreRv = null;
    }
}
