/*
 * Binds the material list's `RecyclerView` to the fragment and sends debounced submit-button
 * clicks to `onSubmitClick`. `unbind` clears the field and detaches the listener, and throws if it
 * is called again. The list id comes from the api module's R class, while the button id comes from
 * the app's R class.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;

public class SelMaterialFragment_ViewBinding implements Unbinder {
    private SelMaterialFragment target;

    /**
     * Kept only so unbind can detach the submit button's listener.
     */
    private View view2131296934;

    @UiThread
    public SelMaterialFragment_ViewBinding(final SelMaterialFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.submitBtn, "method 'onSubmitClick'");
        view2131296934 = view;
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
        SelMaterialFragment target = this.target;
        // `target` is cleared before anything else, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view2131296934.setOnClickListener(null);
        view2131296934 = null;
    }
}
