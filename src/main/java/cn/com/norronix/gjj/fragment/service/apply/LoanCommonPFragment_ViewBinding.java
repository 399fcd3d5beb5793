/*
 * Wires the views of a LoanCommonPFragment layout into that fragment's TextView fields and routes
 * their clicks to its handler methods, then undoes all of it in unbind. The constructor looks up
 * each view by id in the inflated source view, casts it to TextView and stores it on the target.
 * For each clickable view it also keeps the View in a private field, so unbind can detach the
 * listener later. Construction runs on the UI thread before any handler can fire. unbind may run
 * only once afterwards, because a second call finds the target already cleared.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;

public class LoanCommonPFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value marks the bindings as cleared and makes
     * any further unbind call fail.
     */
    private LoanCommonPFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners; submitBtnView is the
     * one among them with no matching fragment field.
     */
    private View jcdView;
    private View jkrxbView;
    private View cdgxView;
    private View khjcsjView;
    private View zjjcsjView;
    private View jkrzjlxView;
    private View submitBtnView;

    @UiThread
    public LoanCommonPFragment_ViewBinding(final LoanCommonPFragment target, View source) {
        this.target = target;

        // Reused for every clickable view: it is first found untyped so the same View can be cast
        // into a field, saved for unbind and given a listener.
        View view;
        target.jkrxmTv = Utils.findRequiredViewAsType(source, R.id.jkrxmTv, "field 'jkrxmTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jcdTv, "field 'jcdTv' and method 'onJcdClick'");
        target.jcdTv = Utils.castView(view, R.id.jcdTv, "field 'jcdTv'", TextView.class);
        jcdView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled and re-enabled on the main thread, so a fast double tap calls onJcdClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam turns the clicked View into the TextView parameter the handler
                // expects, naming doClick and onJcdClick in its error if the cast fails.
                target.onJcdClick(Utils.castParam(v, "doClick", 0, "onJcdClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.jkrzjlxTv, "field 'jkrzjlxTv' and method 'onZjlxClick'");
        target.jkrzjlxTv = Utils.castView(view, R.id.jkrzjlxTv, "field 'jkrzjlxTv'", TextView.class);
        jkrzjlxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZjlxClick(Utils.castParam(v, "doClick", 0, "onZjlxClick", 0, TextView.class));
            }
        });
        target.jkrzjhmTv = Utils.findRequiredViewAsType(source, R.id.jkrzjhmTv, "field 'jkrzjhmTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jkrxbTv, "field 'jkrxbTv' and method 'onSexClick'");
        target.jkrxbTv = Utils.castView(view, R.id.jkrxbTv, "field 'jkrxbTv'", TextView.class);
        jkrxbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSexClick(Utils.castParam(v, "doClick", 0, "onSexClick", 0, TextView.class));
            }
        });
        target.jkrnlTv = Utils.findRequiredViewAsType(source, R.id.jkrnlTv, "field 'jkrnlTv'", TextView.class);
        target.hkszdTv = Utils.findRequiredViewAsType(source, R.id.hkszdTv, "field 'hkszdTv'", TextView.class);
        target.txdzTv = Utils.findRequiredViewAsType(source, R.id.txdzTv, "field 'txdzTv'", TextView.class);
        target.dwmcTv = Utils.findRequiredViewAsType(source, R.id.dwmcTv, "field 'dwmcTv'", TextView.class);
        target.lxdhTv = Utils.findRequiredViewAsType(source, R.id.lxdhTv, "field 'lxdhTv'", TextView.class);
        // khjcsjTv and zjjcsjTv both call onNyrqClick; the handler receives the clicked TextView,
        // and that argument is the only way it can tell the two date fields apart.
        view = Utils.findRequiredView(source, R.id.khjcsjTv, "field 'khjcsjTv' and method 'onNyrqClick'");
        target.khjcsjTv = Utils.castView(view, R.id.khjcsjTv, "field 'khjcsjTv'", TextView.class);
        khjcsjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNyrqClick(Utils.castParam(v, "doClick", 0, "onNyrqClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.zjjcsjTv, "field 'zjjcsjTv' and method 'onNyrqClick'");
        target.zjjcsjTv = Utils.castView(view, R.id.zjjcsjTv, "field 'zjjcsjTv'", TextView.class);
        zjjcsjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNyrqClick(Utils.castParam(v, "doClick", 0, "onNyrqClick", 0, TextView.class));
            }
        });
        target.jcjsTv = Utils.findRequiredViewAsType(source, R.id.jcjsTv, "field 'jcjsTv'", TextView.class);
        target.yjceTv = Utils.findRequiredViewAsType(source, R.id.yjceTv, "field 'yjceTv'", TextView.class);
        target.grjclTv = Utils.findRequiredViewAsType(source, R.id.grjclTv, "field 'grjclTv'", TextView.class);
        target.zhyeTv = Utils.findRequiredViewAsType(source, R.id.zhyeTv, "field 'zhyeTv'", TextView.class);
        target.zjlxjcTv = Utils.findRequiredViewAsType(source, R.id.zjlxjcTv, "field 'zjlxjcTv'", TextView.class);
        target.zjlxqjTv = Utils.findRequiredViewAsType(source, R.id.zjlxqjTv, "field 'zjlxqjTv'", TextView.class);
        target.grzhTv = Utils.findRequiredViewAsType(source, R.id.grzhTv, "field 'grzhTv'", TextView.class);
        target.dwzhTv = Utils.findRequiredViewAsType(source, R.id.dwzhTv, "field 'dwzhTv'", TextView.class);
        target.ysrTv = Utils.findRequiredViewAsType(source, R.id.ysrTv, "field 'ysrTv'", TextView.class);
        target.xyklxyqqsTv = Utils.findRequiredViewAsType(source, R.id.xyklxyqqsTv, "field 'xyklxyqqsTv'", TextView.class);
        target.xykljyqqsTv = Utils.findRequiredViewAsType(source, R.id.xykljyqqsTv, "field 'xykljyqqsTv'", TextView.class);
        target.dklxyqqsTv = Utils.findRequiredViewAsType(source, R.id.dklxyqqsTv, "field 'dklxyqqsTv'", TextView.class);
        target.dkljyqqsTv = Utils.findRequiredViewAsType(source, R.id.dkljyqqsTv, "field 'dkljyqqsTv'", TextView.class);
        target.sydkyeTv = Utils.findRequiredViewAsType(source, R.id.sydkyeTv, "field 'sydkyeTv'", TextView.class);
        target.sdyhkeTv = Utils.findRequiredViewAsType(source, R.id.sdyhkeTv, "field 'sdyhkeTv'", TextView.class);
        target.dwdbjeTv = Utils.findRequiredViewAsType(source, R.id.dwdbjeTv, "field 'dwdbjeTv'", TextView.class);
        // cdgxTv follows the same find, cast, save and listen steps as the other clickable fields,
        // with clicks going to onCdgxClick.
        view = Utils.findRequiredView(source, R.id.cdgxTv, "field 'cdgxTv' and method 'onCdgxClick'");
        target.cdgxTv = Utils.castView(view, R.id.cdgxTv, "field 'cdgxTv'", TextView.class);
        cdgxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCdgxClick(Utils.castParam(v, "doClick", 0, "onCdgxClick", 0, TextView.class));
            }
        });

        // The submit button is bound for its click only, so the target gets no field for it and
        // onSubmitClick is called without an argument.
        view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before anything else. A repeated call therefore hits the
        // IllegalStateException instead of touching views that were already released.
        LoanCommonPFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every TextView field set in the constructor is nulled here, so the fragment stops
        // referencing views of a layout it no longer shows.
        target.jkrxmTv = null;
        target.jcdTv = null;
        target.jkrzjlxTv = null;
        target.jkrzjhmTv = null;
        target.jkrxbTv = null;
        target.jkrnlTv = null;
        target.hkszdTv = null;
        target.txdzTv = null;
        target.dwmcTv = null;
        target.lxdhTv = null;
        target.khjcsjTv = null;
        target.zjjcsjTv = null;
        target.jcjsTv = null;
        target.yjceTv = null;
        target.grjclTv = null;
        target.zhyeTv = null;
        target.zjlxjcTv = null;
        target.zjlxqjTv = null;
        target.grzhTv = null;
        target.dwzhTv = null;
        target.ysrTv = null;
        target.xyklxyqqsTv = null;
        target.xykljyqqsTv = null;
        target.dklxyqqsTv = null;
        target.dkljyqqsTv = null;
        target.sydkyeTv = null;
        target.sdyhkeTv = null;
        target.dwdbjeTv = null;
        target.cdgxTv = null;

        // Listeners are detached before the saved views are dropped, so the old views stop holding
        // the anonymous listeners that capture the target.
        jcdView.setOnClickListener(null);
        jcdView = null;
        jkrzjlxView.setOnClickListener(null);
        jkrzjlxView = null;
        jkrxbView.setOnClickListener(null);
        jkrxbView = null;
        khjcsjView.setOnClickListener(null);
        khjcsjView = null;
        zjjcsjView.setOnClickListener(null);
        zjjcsjView = null;
        cdgxView.setOnClickListener(null);
        cdgxView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
