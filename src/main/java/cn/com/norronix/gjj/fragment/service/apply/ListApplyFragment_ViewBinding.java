/*
 * Connects ListApplyFragment's annotated fields and click method to views found in the inflated
 * layout, and undoes that link on unbind. The constructor fails if either view is missing. unbind
 * may run only once per binding.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;

public class ListApplyFragment_ViewBinding implements Unbinder {
    private ListApplyFragment target;

    private View submitBtnView;

    @UiThread
    public ListApplyFragment_ViewBinding(final ListApplyFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.submitBtn, "field 'submitBtn' and method 'onSubmitClick'");
        target.submitBtn = Utils.castView(view, cn.com.norronix.dxalgjj.R.id.submitBtn, "field 'submitBtn'", TextView.class);
        // Kept so unbind can remove the click listener after the target's field has been cleared.
        submitBtnView = view;
        // Debouncing drops rapid repeated taps, so onSubmitClick runs once per burst.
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
        ListApplyFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.submitBtn = null;

        // Removes the listener so the button no longer holds the fragment through the anonymous
        // class.
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
