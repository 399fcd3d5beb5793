/*
 * Connects a RepayFormViewDelegate to its inflated layout and undoes that connection in unbind.
 * The constructor fills the delegate's seven text fields and its list. It also attaches debounced
 * click listeners to hkfsEt and the submit button, which call onHkfsClick and onSubmitClick.
 * unbind sets every field to null and detaches both listeners. recyclerView has to be bound before
 * initWidget uses it, and unbind may be called only once.
 */
package cn.com.norronix.gjj.presenter.view.overt.calculate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class RepayFormViewDelegate_ViewBinding implements Unbinder {
    private RepayFormViewDelegate target;

    private View hkfsView;
    private View submitView;

    @UiThread
    public RepayFormViewDelegate_ViewBinding(RepayFormViewDelegate target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing from the layout or the view is not the
        // requested type, and the quoted text names the field in that message.
        target.dkjeEt = Utils.findRequiredViewAsType(source, R.id.dkjeEt, "field 'dkjeEt'", TextView.class);
        target.dkqsEt = Utils.findRequiredViewAsType(source, R.id.dkqsEt, "field 'dkqsEt'", TextView.class);
        target.dkllEt = Utils.findRequiredViewAsType(source, R.id.dkllEt, "field 'dkllEt'", TextView.class);
        target.sydkjeEt = Utils.findRequiredViewAsType(source, R.id.sydkjeEt, "field 'sydkjeEt'", TextView.class);
        target.sydkqsEt = Utils.findRequiredViewAsType(source, R.id.sydkqsEt, "field 'sydkqsEt'", TextView.class);
        target.sydkllEt = Utils.findRequiredViewAsType(source, R.id.sydkllEt, "field 'sydkllEt'", TextView.class);
        View view;
        // The same view is both a field and a click source, so it is also kept in hkfsView so that
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.hkfsEt, "field 'hkfsEt' and method 'onHkfsClick'");
        target.hkfsEt = Utils.castView(view, R.id.hkfsEt, "field 'hkfsEt'", TextView.class);
        hkfsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to TextView to match onHkfsClick's parameter.
                target.onHkfsClick(Utils.castParam(p0, "doClick",
                        0, "onHkfsClick", 0,
                        TextView.class));
            }
        });
        // The list's id comes from the api package's R class, unlike the other ids here.
        target.recyclerView = Utils.findRequiredViewAsType(source, cn.com.norronix.api.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // The submit button only needs a listener, so it is not stored in the delegate.
        view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
        submitView = view;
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
        RepayFormViewDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting the target to null before clearing the fields makes a repeated unbind reach the
        // check above and throw.
        this.target = null;

        target.dkjeEt = null;
        target.dkqsEt = null;
        target.dkllEt = null;
        target.sydkjeEt = null;
        target.sydkqsEt = null;
        target.sydkllEt = null;
        target.hkfsEt = null;
        target.recyclerView = null;

        // Detaching the listeners stops the views from holding on to the delegate after unbinding.
        hkfsView.setOnClickListener(null);
        hkfsView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
