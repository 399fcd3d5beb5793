/*
 * Binds the fragment's `MultipleStatusView` and routes debounced clicks on both spfTv and esfTv to
 * the single handler `onSpfClick`. The handler gets the clicked view, and it tells the two options
 * apart by that view's id. `unbind` nulls the field and detaches both listeners. A second call to
 * `unbind` throws.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MultipleStatusView;

public class SelTypeFragment_ViewBinding implements Unbinder {
    private SelTypeFragment target;

    /**
     * Holds the spfTv view only so unbind can remove its listener.
     */
    private View view2131296908;

    /**
     * Holds the esfTv view only so unbind can remove its listener.
     */
    private View view2131296468;

    @UiThread
    public SelTypeFragment_ViewBinding(final SelTypeFragment target, View source) {
        this.target = target;

        View view;
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.spfTv, "method 'onSpfClick'");
        view2131296908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged; the handler's id check depends on it.
                target.onSpfClick(p0);
            }
        });
        view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.esfTv, "method 'onSpfClick'");
        view2131296468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpfClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelTypeFragment target = this.target;
        // A second unbind throws here, because `target` was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;

        // Both listeners are detached so the views stop holding the fragment.
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
    }
}
