/*
 * Connects a ProtocolFragment to its inflated layout by looking up submitBtn, readCb and webLl and
 * routing debounced submitBtn clicks to onSubmitClick. unbind clears those fields and the
 * listener, and throws on a second call.
 */
package cn.com.norronix.gjj.fragment.service.deduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class ProtocolFragment_ViewBinding implements Unbinder {
    private ProtocolFragment target;

    private View boundSubmitBtnView;

    @UiThread
    public ProtocolFragment_ViewBinding(final ProtocolFragment target, View source) {
        this.target = target;

        View view;
        // Setting a click listener here makes submitBtn clickable, which the fragment's start then
        // turns off for the countdown.
        view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onSubmitClick'");
        target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
        boundSubmitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        target.readCb = Utils.findRequiredViewAsType(source, R.id.readCb, "field 'readCb'", CheckBox.class);
        target.webLl = Utils.findRequiredViewAsType(source, R.id.webLl, "field 'webLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProtocolFragment target = this.target;
        // target is cleared on the first call, so calling again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.submitBtn = null;
        target.readCb = null;
        target.webLl = null;

        // Detaching the listener drops its captured reference to target.
        boundSubmitBtnView.setOnClickListener(null);
        boundSubmitBtnView = null;
    }
}
