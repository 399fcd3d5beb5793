/*
 * Connects a LoanFormViewDelegate to its inflated layout and undoes that connection in unbind. The
 * constructor looks up each view by id, stores it in the delegate's fields and attaches click
 * listeners that call the delegate's handlers. The constructor has to run before any handler, and
 * unbind may be called only once.
 */
package cn.com.norronix.gjj.presenter.view.overt.calculate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class LoanFormViewDelegate_ViewBinding implements Unbinder {
    private LoanFormViewDelegate target;

    private View fwtsView;
    private View submitView;

    @UiThread
    public LoanFormViewDelegate_ViewBinding(LoanFormViewDelegate target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.jcjsEt = Utils.findRequiredViewAsType(source, R.id.jcjsEt, "field 'jcjsEt'", EditText.class);
        target.dkqsEt = Utils.findRequiredViewAsType(source, R.id.dkqsEt, "field 'dkqsEt'", EditText.class);
        View view;
        // A single lookup serves both the field and the click handler, and the view is also kept
        // in fwtsView so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.fwtsCtv, "field 'fwtsCtv' and method 'onFwtsClick'");
        target.fwtsCtv = Utils.castView(view, R.id.fwtsCtv, "field 'fwtsCtv'", TextView.class);
        fwtsView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to TextView before it is passed in, to match
                // onFwtsClick's parameter.
                target.onFwtsClick(Utils.castParam(p0, "doClick",
                        0, "onFwtsClick", 0,
                        TextView.class));
            }
        });
        target.dkjeCtv = Utils.findRequiredViewAsType(source, R.id.dkjeCtv, "field 'dkjeCtv'", PureRowTextView.class);

        // The submit button only needs a listener, so no field on the delegate is set for it.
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
        LoanFormViewDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second call fail at the check above instead of working
        // on fields that are already null.
        this.target = null;

        target.jcjsEt = null;
        target.dkqsEt = null;
        target.fwtsCtv = null;
        target.dkjeCtv = null;

        // Removing the listeners stops the views from keeping the delegate reachable after
        // unbinding.
        fwtsView.setOnClickListener(null);
        fwtsView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
