/*
 * Links CurtailFragment to the views of its inflated layout: it fills the fragment's view fields,
 * attaches its click handlers and date text watcher, and undoes all of it in unbind. The
 * constructor must run on the UI thread with the root view; unbind may be called once only.
 */
package cn.com.norronix.gjj.fragment.service.early;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.InputEditText;
import cn.com.norronix.library.widget.VerifyCodeView;

public class CurtailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private CurtailFragment target;

    /**
     * These views and the watcher are kept only so unbind can detach exactly the listeners added
     * here.
     */
    private View hkrqRtvView;
    private TextWatcher hkrqRtvTextWatcher;
    private View getVerifyCodeTvView;
    private View submitBtnView;
    private View facePageTvView;

    @UiThread
    public CurtailFragment_ViewBinding(final CurtailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the text names the bindings that needed it
        // and appears in that error.
        view = Utils.findRequiredView(source, R.id.hkrqRtv, "field 'hkrqRtv', method 'onHkrqClick', and method 'onHkrqChanged'");
        target.hkrqRtv = Utils.castView(view, R.id.hkrqRtv, "field 'hkrqRtv'", TextView.class);
        hkrqRtvView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the earlier one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam checks that the clicked view is a TextView before onHkrqClick gets it.
                target.onHkrqClick(Utils.<TextView>castParam(p0, "doClick", 0, "onHkrqClick", 0, TextView.class));
            }
        });
        // Only onTextChanged is passed on, so every edit of the date text, including setText
        // calls, reaches onHkrqChanged.
        hkrqRtvTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onHkrqChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(hkrqRtvTextWatcher);
        // Views with no handler are only looked up and cast to the field's type.
        target.bfhkjeEt = Utils.findRequiredViewAsType(source, R.id.bfhkjeEt, "field 'bfhkjeEt'", TextView.class);
        // This id comes from a different R class than the others.
        target.recyclerView = Utils.findRequiredViewAsType(source, cn.com.norronix.api.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv' and method 'getVerifyCodeClick'");
        target.getVerifyCodeTv = Utils.castView(view, R.id.getVerifyCodeTv, "field 'getVerifyCodeTv'", VerifyCodeView.class);
        getVerifyCodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerifyCodeClick();
            }
        });
        target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifyCodeEt, "field 'verifyCodeEt'", InputEditText.class);
        // submitBtn and facePageTv get click listeners only; the fragment keeps no field for them.
        view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.facePageTv, "method 'onVerifyFaceClick'");
        facePageTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyFaceClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CurtailFragment target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after unbind.
        target.hkrqRtv = null;
        target.bfhkjeEt = null;
        target.recyclerView = null;
        target.phoneTv = null;
        target.getVerifyCodeTv = null;
        target.verifyCodeEt = null;

        // Removing the listeners stops the views from calling the fragment after unbind; the same
        // watcher object added in the constructor is removed.
        hkrqRtvView.setOnClickListener(null);
        ((TextView) hkrqRtvView).removeTextChangedListener(hkrqRtvTextWatcher);
        hkrqRtvTextWatcher = null;
        hkrqRtvView = null;
        getVerifyCodeTvView.setOnClickListener(null);
        getVerifyCodeTvView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        facePageTvView.setOnClickListener(null);
        facePageTvView = null;
    }
}
