/*
 * Wires the fragment's submit button to onSubmitClick through a debounced listener, and keeps the
 * view so unbind can detach it.
 */
package cn.com.norronix.gjj.fragment.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class HandleResultFragment_ViewBinding implements Unbinder {
    private HandleResultFragment target;

    private View view7f0902a6;

    @UiThread
    public HandleResultFragment_ViewBinding(final HandleResultFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
        view7f0902a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing the listener releases the anonymous class that captured the fragment.
        view7f0902a6.setOnClickListener(null);
        view7f0902a6 = null;
    }
}
