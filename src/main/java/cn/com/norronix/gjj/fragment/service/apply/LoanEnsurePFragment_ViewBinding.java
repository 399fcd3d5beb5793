/*
 * Connects the views of LoanEnsurePFragment's layout to that fragment's TextView fields and routes
 * clicks on seven labels and the submit button to its handler methods. The constructor looks up
 * each view by id in source and assigns it to the target's field. It keeps each clickable view in
 * a private field so that unbind can later detach its listener. unbind clears every field it
 * assigned and every listener it installed, and it may run only once per binding. The constructor
 * is marked to run on the UI thread because it touches views and installs listeners.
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

public class LoanEnsurePFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null means the bindings have already been cleared.
     */
    private LoanEnsurePFragment target;

    /**
     * One reference per clickable view, kept only so unbind can remove its listener. The submit
     * button has no field on the target, so submitView is its only reference.
     */
    private View jcdView;
    private View jkrzjlxView;
    private View jkrxbView;
    private View khjcsjView;
    private View zjjcsjView;
    private View cdgxView;
    private View sfbdView;
    private View submitView;

    @UiThread
    public LoanEnsurePFragment_ViewBinding(final LoanEnsurePFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. The raw View is needed both for the cast to a field and
        // for setting the listener.
        View view;
        // findRequiredViewAsType fails with an exception when the id is absent or the view is not
        // a TextView. The quoted description appears in that error message.
        target.jkrxmTv = Utils.findRequiredViewAsType(source, R.id.jkrxmTv, "field 'jkrxmTv'", TextView.class);
        // Fetching and casting are done as two steps so the same uncast View can also receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.jcdTv, "field 'jcdTv' and method 'onJcdClick'");
        target.jcdTv = Utils.castView(view, R.id.jcdTv, "field 'jcdTv'", TextView.class);
        jcdView = view;
        // A DebouncingOnClickListener drops clicks that arrive while an earlier click is still
        // being handled, so a rapid double tap reaches onJcdClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void doClick(View clicked) {
                // castParam casts the clicked view to the handler's TextView parameter. The method
                // names and indices are used only to describe a failed cast.
                target.onJcdClick(Utils.<TextView>castParam(clicked, "doClick", 0, "onJcdClick", 0, TextView.class));
            }
        });


        view = Utils.findRequiredView(source, R.id.jkrzjlxTv, "field 'jkrzjlxTv' and method 'onZjlxClick'");
        target.jkrzjlxTv = Utils.castView(view, R.id.jkrzjlxTv, "field 'jkrzjlxTv'", TextView.class);
        jkrzjlxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void doClick(View clicked) {
                target.onZjlxClick(Utils.<TextView>castParam(clicked, "doClick", 0, "onZjlxClick", 0, TextView.class));
            }
        });

        target.jkrzjhmTv = Utils.findRequiredViewAsType(source, R.id.jkrzjhmTv, "field 'jkrzjhmTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jkrxbTv, "field 'jkrxbTv' and method 'onSexClick'");
        target.jkrxbTv = Utils.castView(view, R.id.jkrxbTv, "field 'jkrxbTv'", TextView.class);
        jkrxbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void doClick(View clicked) {
                target.onSexClick(Utils.<TextView>castParam(clicked, "doClick", 0, "onSexClick", 0, TextView.class));
            }
        });

        target.jkrnlTv = Utils.findRequiredViewAsType(source, R.id.jkrnlTv, "field 'jkrnlTv'", TextView.class);
        target.hkszdTv = Utils.findRequiredViewAsType(source, R.id.hkszdTv, "field 'hkszdTv'", TextView.class);
        target.txdzTv = Utils.findRequiredViewAsType(source, R.id.txdzTv, "field 'txdzTv'", TextView.class);
        target.dwmcTv = Utils.findRequiredViewAsType(source, R.id.dwmcTv, "field 'dwmcTv'", TextView.class);
        target.lxdhTv = Utils.findRequiredViewAsType(source, R.id.lxdhTv, "field 'lxdhTv'", TextView.class);
        // khjcsjTv and zjjcsjTv both call onNyrqClick. The handler receives the clicked TextView,
        // which is the only way it can tell the two apart.
        view = Utils.findRequiredView(source, R.id.khjcsjTv, "field 'khjcsjTv' and method 'onNyrqClick'");
        target.khjcsjTv = Utils.castView(view, R.id.khjcsjTv, "field 'khjcsjTv'", TextView.class);
        khjcsjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void doClick(View clicked) {
                target.onNyrqClick(Utils.<TextView>castParam(clicked, "doClick", 0, "onNyrqClick", 0, TextView.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.zjjcsjTv, "field 'zjjcsjTv' and method 'onNyrqClick'");
        target.zjjcsjTv = Utils.castView(view, R.id.zjjcsjTv, "field 'zjjcsjTv'", TextView.class);
        zjjcsjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void doClick(View clicked) {
                target.onNyrqClick(Utils.<TextView>castParam(clicked, "doClick", 0, "onNyrqClick", 0, TextView.class));
            }
        });

        target.jcjsTv = Utils.findRequiredViewAsType(source, R.id.jcjsTv, "field 'jcjsTv'", TextView.class);
        target.yjceTv = Utils.findRequiredViewAsType(source, R.id.yjceTv, "field 'yjceTv'", TextView.class);
        target.grjclTv = Utils.findRequiredViewAsType(source, R.id.grjclTv, "field 'grjclTv'", TextView.class);
        target.zhyeTv = Utils.findRequiredViewAsType(source, R.id.zhyeTv, "field 'zhyeTv'", TextView.class);
        target.zjlxjcTv = Utils.findRequiredViewAsType(source, R.id.zjlxjcTv, "field 'zjlxjcTv'", TextView.class);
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
        // cdgxTv and sfbdTv follow the same pattern of fetch, cast, store and listen as the
        // earlier clickable labels.
        view = Utils.findRequiredView(source, R.id.cdgxTv, "field 'cdgxTv' and method 'onCdgxClick'");
        target.cdgxTv = Utils.castView(view, R.id.cdgxTv, "field 'cdgxTv'", TextView.class);
        cdgxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void doClick(View clicked) {
                target.onCdgxClick(Utils.<TextView>castParam(clicked, "doClick", 0, "onCdgxClick", 0, TextView.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.sfbdTv, "field 'sfbdTv' and method 'onSfbdClick'");
        target.sfbdTv = Utils.castView(view, R.id.sfbdTv, "field 'sfbdTv'", TextView.class);
        sfbdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void doClick(View clicked) {
                target.onSfbdClick(Utils.<TextView>castParam(clicked, "doClick", 0, "onSfbdClick", 0, TextView.class));
            }
        });


        // The submit button is looked up only to attach a listener. Its handler takes no argument,
        // so no castParam is needed.
        view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubmitClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field is set to null before anything is cleared,
        // so a second call to unbind hits the check and throws.
        LoanEnsurePFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fragment's view fields lets the layout's views be released. After this,
        // fragment code must not use these fields until a new binding is made.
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
        target.sfbdTv = null;

        // Each anonymous listener captures the target, so removing the listeners drops the views'
        // references back to the fragment. Each stored View field is then set to null.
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

        sfbdView.setOnClickListener(null);
        sfbdView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
