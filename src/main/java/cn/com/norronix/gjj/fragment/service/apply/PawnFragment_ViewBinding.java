/*
 * Wires PawnFragment to its inflated layout. The constructor looks up each id in the source view,
 * stores eighteen form views in the fragment's fields and attaches debounced click listeners that
 * call the fragment's handlers. Clickable views are also kept here so that unbind can detach their
 * listeners. unbind then clears the fragment's fields and may run only once per instance.
 * PawnFragment calls ButterKnife.bind in onCreateView and keeps the result in unbinder.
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

public class PawnFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private PawnFragment target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. Submit and clear have no
     * field in the fragment, so this is their only reference.
     */
    private View dysqrqView;
    private View hxrqView;
    private View dyrqView;
    private View dyfwlxView;
    private View dyfwlbView;
    private View submitBtnView;
    private View clearBtnView;

    @UiThread
    public PawnFragment_ViewBinding(final PawnFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view is not an EditText. The layout and the fields must therefore stay in step.
        target.tdzhTv = Utils.findRequiredViewAsType(source, R.id.tdzhTv, "field 'tdzhTv'", EditText.class);
        target.tdtxqzhTv = Utils.findRequiredViewAsType(source, R.id.tdtxqzhTv, "field 'tdtxqzhTv'", EditText.class);
        target.fwcqzhTv = Utils.findRequiredViewAsType(source, R.id.fwcqzhTv, "field 'fwcqzhTv'", EditText.class);
        target.txqzhTv = Utils.findRequiredViewAsType(source, R.id.txqzhTv, "field 'txqzhTv'", EditText.class);
        target.ygdjzhmTv = Utils.findRequiredViewAsType(source, R.id.ygdjzhmTv, "field 'ygdjzhmTv'", EditText.class);
        target.dywjeTv = Utils.findRequiredViewAsType(source, R.id.dywjeTv, "field 'dywjeTv'", EditText.class);
        // A view that is both a field and a click target is looked up once and cast separately,
        // and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.dysqrqTv, "field 'dysqrqTv' and method 'onNyrqClick'");
        target.dysqrqTv = Utils.castView(view, R.id.dysqrqTv, "field 'dysqrqTv'", PureRowTextView.class);
        dysqrqView = view;
        // DebouncingOnClickListener drops a click that follows right after another. The clicked
        // view is cast to TextView and passed on, so onNyrqClick knows which date row to fill.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNyrqClick(Utils.castParam(p0, "doClick", 0, "onNyrqClick", 0, TextView.class));
            }
        });
        // Wired the same way as dysqrqTv; all three date rows share one handler and differ only in
        // the view passed.
        view = Utils.findRequiredView(source, R.id.hxrqTv, "field 'hxrqTv' and method 'onNyrqClick'");
        target.hxrqTv = Utils.castView(view, R.id.hxrqTv, "field 'hxrqTv'", PureRowTextView.class);
        hxrqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNyrqClick(Utils.castParam(p0, "doClick", 0, "onNyrqClick", 0, TextView.class));
            }
        });
        target.dyhtbhTv = Utils.findRequiredViewAsType(source, R.id.dyhtbhTv, "field 'dyhtbhTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dyrqTv, "field 'dyrqTv' and method 'onNyrqClick'");
        target.dyrqTv = Utils.castView(view, R.id.dyrqTv, "field 'dyrqTv'", PureRowTextView.class);
        dyrqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNyrqClick(Utils.castParam(p0, "doClick", 0, "onNyrqClick", 0, TextView.class));
            }
        });
        target.dyzmbhTv = Utils.findRequiredViewAsType(source, R.id.dyzmbhTv, "field 'dyzmbhTv'", EditText.class);
        target.dypgzjTv = Utils.findRequiredViewAsType(source, R.id.dypgzjTv, "field 'dypgzjTv'", EditText.class);
        target.bzdyqlrTv = Utils.findRequiredViewAsType(source, R.id.bzdyqlrTv, "field 'bzdyqlrTv'", EditText.class);
        // dyfwlxTv routes to onLxClick and dyfwlbTv routes to onLbClick. Swapping them would open
        // the wrong option list on each row.
        view = Utils.findRequiredView(source, R.id.dyfwlxTv, "field 'dyfwlxTv' and method 'onLxClick'");
        target.dyfwlxTv = Utils.castView(view, R.id.dyfwlxTv, "field 'dyfwlxTv'", PureRowTextView.class);
        dyfwlxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLxClick(Utils.castParam(p0, "doClick", 0, "onLxClick", 0, TextView.class));
            }
        });
        target.dywmcTv = Utils.findRequiredViewAsType(source, R.id.dywmcTv, "field 'dywmcTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dyfwlbTv, "field 'dyfwlbTv' and method 'onLbClick'");
        target.dyfwlbTv = Utils.castView(view, R.id.dyfwlbTv, "field 'dyfwlbTv'", PureRowTextView.class);
        dyfwlbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLbClick(Utils.castParam(p0, "doClick", 0, "onLbClick", 0, TextView.class));
            }
        });
        target.fwjzmjTv = Utils.findRequiredViewAsType(source, R.id.fwjzmjTv, "field 'fwjzmjTv'", EditText.class);
        target.dywfwzlTv = Utils.findRequiredViewAsType(source, R.id.dywfwzlTv, "field 'dywfwzlTv'", EditText.class);

        // The buttons are looked up only to attach listeners; the fragment holds no reference to
        // them.
        view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearBtn, "method 'onClearClick'");
        clearBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PawnFragment target = this.target;
        // A second unbind throws IllegalStateException instead of passing silently over fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the fragment throws NullPointerException,
        // including a click handler still running.
        target.tdzhTv = null;
        target.tdtxqzhTv = null;
        target.fwcqzhTv = null;
        target.txqzhTv = null;
        target.ygdjzhmTv = null;
        target.dywjeTv = null;
        target.dysqrqTv = null;
        target.hxrqTv = null;
        target.dyhtbhTv = null;
        target.dyrqTv = null;
        target.dyzmbhTv = null;
        target.dypgzjTv = null;
        target.bzdyqlrTv = null;
        target.dyfwlxTv = null;
        target.dywmcTv = null;
        target.dyfwlbTv = null;
        target.fwjzmjTv = null;
        target.dywfwzlTv = null;

        // Removing the listeners stops the views from holding the anonymous classes, which capture
        // target.
        dysqrqView.setOnClickListener(null);
        dysqrqView = null;
        hxrqView.setOnClickListener(null);
        hxrqView = null;
        dyrqView.setOnClickListener(null);
        dyrqView = null;
        dyfwlxView.setOnClickListener(null);
        dyfwlxView = null;
        dyfwlbView.setOnClickListener(null);
        dyfwlbView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        clearBtnView.setOnClickListener(null);
        clearBtnView = null;
    }
}
