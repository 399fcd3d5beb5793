/*
 * Connects FilterDateFragment to its inflated layout. The constructor looks up each required view,
 * casts and stores the two date fields on the fragment, and attaches debounced click listeners
 * that call the fragment's handlers. Each clickable view is also kept in a field so that unbind
 * can detach its listener and drop the reference. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package cn.com.norronix.gjj.fragment.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.InputEditText;

public class FilterDateFragment_ViewBinding implements Unbinder {
    /**
     * Reset to null in unbind; a null value means the bindings are already released.
     */
    private FilterDateFragment target;

    private View view7f09029b;
    private View view7f0900ce;
    private View view7f0902ca;
    private View view7f0902cb;
    private View view7f0902cc;
    private View view7f090070;

    @UiThread
    public FilterDateFragment_ViewBinding(final FilterDateFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, with a message naming the
        // field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.startTimeEt, "field 'startTimeEt' and method 'onStartClick'");
        // This view serves both as the startTimeEt field and as the click target for onStartClick.
        target.startTimeEt = Utils.castView(view, R.id.startTimeEt, "field 'startTimeEt'", InputEditText.class);
        view7f09029b = view;
        // A DebouncingOnClickListener ignores a click that follows another before the main thread
        // has moved on, so a fast double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.endTimeEt, "field 'endTimeEt' and method 'onEndClick'");
        target.endTimeEt = Utils.castView(view, R.id.endTimeEt, "field 'endTimeEt'", InputEditText.class);
        view7f0900ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndClick();
            }
        });
        // The three preset views share onTimeClick and pass in the clicked view, whose id selects
        // the range.
        view = Utils.findRequiredView(source, R.id.time1Tv, "method 'onTimeClick'");
        view7f0902ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time2Tv, "method 'onTimeClick'");
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time3Tv, "method 'onTimeClick'");
        view7f0902cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onConfirmClick'");
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local variable so the fragment's fields can still be cleared after this.target
        // is reset.
        FilterDateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.startTimeEt = null;
        target.endTimeEt = null;
        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the fragment.
        view7f09029b.setOnClickListener(null);
        view7f09029b = null;
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
        view7f0902ca.setOnClickListener(null);
        view7f0902ca = null;
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
        view7f0902cc.setOnClickListener(null);
        view7f0902cc = null;
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
    }
}
