/*
 * Binds the PawnOwnerFragment's form views to its fields and routes clicks to its handlers, then
 * undoes all of it in unbind. The constructor looks up each view under `source` by id.
 * `Utils.findRequiredView` fails when a view is absent, so the layout must contain every listed
 * id. The zjlxTv and pozjlxTv rows both send clicks to `onLbClick`, and submitBtn sends clicks to
 * `onSubmitClick`. Each listener is a `DebouncingOnClickListener`, so a burst of taps produces one
 * call. Binding and unbinding happen once per view: a second unbind throws.
 */
package cn.com.norronix.gjj.fragment.service.apply;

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

public class PawnOwnerFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and doubles as the marker that bindings are already gone.
     */
    private PawnOwnerFragment target;

    /**
     * Kept only so unbind can detach the listener from the zjlxTv view; the fragment's field for
     * it is nulled separately.
     */
    private View view2131297078;

    private View view2131296814;

    private View view2131296934;

    @UiThread
    public PawnOwnerFragment_ViewBinding(final PawnOwnerFragment target, View source) {
        this.target = target;

        View view;
        target.qlrmcTv = Utils.findRequiredViewAsType(source, R.id.qlrmcTv, "field 'qlrmcTv'", EditText.class);
        // Fetched as a plain View first because this one view is both stored in a field and given
        // a listener; `castView` then checks that it really is a `PureRowTextView`.
        view = Utils.findRequiredView(source, R.id.zjlxTv, "field 'zjlxTv' and method 'onLbClick'");
        target.zjlxTv = Utils.castView(view, R.id.zjlxTv, "field 'zjlxTv'", PureRowTextView.class);
        view2131297078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to `TextView` before `onLbClick` receives it, so the
                // handler gets the exact row that was tapped.
                target.onLbClick((TextView) Utils.castParam(p0, "doClick", 0, "onLbClick", 0, TextView.class));
            }
        });
        target.zjhmTv = Utils.findRequiredViewAsType(source, R.id.zjhmTv, "field 'zjhmTv'", EditText.class);
        target.gzdwTv = Utils.findRequiredViewAsType(source, R.id.gzdwTv, "field 'gzdwTv'", EditText.class);
        target.dwdhTv = Utils.findRequiredViewAsType(source, R.id.dwdhTv, "field 'dwdhTv'", EditText.class);
        target.zzdhTv = Utils.findRequiredViewAsType(source, R.id.zzdhTv, "field 'zzdhTv'", EditText.class);
        target.dhTv = Utils.findRequiredViewAsType(source, R.id.dhTv, "field 'dhTv'", EditText.class);
        target.bzTv = Utils.findRequiredViewAsType(source, R.id.bzTv, "field 'bzTv'", EditText.class);
        target.poxmTv = Utils.findRequiredViewAsType(source, R.id.poxmTv, "field 'poxmTv'", EditText.class);
        // The second selector row uses the same pattern and the same `onLbClick` handler as
        // zjlxTv.
        view = Utils.findRequiredView(source, R.id.pozjlxTv, "field 'pozjlxTv' and method 'onLbClick'");
        target.pozjlxTv = Utils.castView(view, R.id.pozjlxTv, "field 'pozjlxTv'", PureRowTextView.class);
        view2131296814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLbClick((TextView) Utils.castParam(p0, "doClick", 0, "onLbClick", 0, TextView.class));
            }
        });
        target.pozjhmTv = Utils.findRequiredViewAsType(source, R.id.pozjhmTv, "field 'pozjhmTv'", EditText.class);
        target.pogzdwTv = Utils.findRequiredViewAsType(source, R.id.pogzdwTv, "field 'pogzdwTv'", EditText.class);
        target.podhhmTv = Utils.findRequiredViewAsType(source, R.id.podhhmTv, "field 'podhhmTv'", EditText.class);
        target.fwcqzhTv = Utils.findRequiredViewAsType(source, R.id.fwcqzhTv, "field 'fwcqzhTv'", EditText.class);
        // The submit button is not stored on the fragment; it is held here only for listener
        // removal.
        view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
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
        // The field is copied and cleared before any other work, so a repeated unbind reaches the
        // throw instead of nulling things twice.
        PawnOwnerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qlrmcTv = null;
        target.zjlxTv = null;
        target.zjhmTv = null;
        target.gzdwTv = null;
        target.dwdhTv = null;
        target.zzdhTv = null;
        target.dhTv = null;
        target.bzTv = null;
        target.poxmTv = null;
        target.pozjlxTv = null;
        target.pozjhmTv = null;
        target.pogzdwTv = null;
        target.podhhmTv = null;
        target.fwcqzhTv = null;

        // Dropping the listeners removes the anonymous classes' hold on target, so the detached
        // views no longer keep the fragment alive.
        view2131297078.setOnClickListener(null);
        view2131297078 = null;
        view2131296814.setOnClickListener(null);
        view2131296814 = null;
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
    }
}
