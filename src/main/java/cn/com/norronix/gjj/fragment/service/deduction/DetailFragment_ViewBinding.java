/*
 * Connects a DetailFragment to its inflated layout. The constructor looks up each bound view by
 * id, stores it in the fragment's fields and wires statusBtn clicks to onStatusClick. unbind
 * reverses this by clearing those fields and the click listener, and it may succeed only once per
 * instance. The multipleStatusView id comes from the api module's R class while the others come
 * from the app's R class, matching the fragment's @BindView annotations.
 */
package cn.com.norronix.gjj.fragment.service.deduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;

public class DetailFragment_ViewBinding implements Unbinder {
    private DetailFragment target;

    /**
     * Kept so unbind can still detach the click listener after the fragment's statusBtn field has
     * been cleared.
     */
    private View boundStatusBtnView;

    @UiThread
    public DetailFragment_ViewBinding(final DetailFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is absent from source or the
        // view has another type. Layout ids and field types must therefore stay in step.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, cn.com.norronix.dxalgjj.R.id.statusBtn, "field 'statusBtn' and method 'onStatusClick'");
        target.statusBtn = Utils.castView(view, cn.com.norronix.dxalgjj.R.id.statusBtn, "field 'statusBtn'", TextView.class);
        boundStatusBtnView = view;
        // The debouncing listener drops further clicks until its reset is posted back to the main
        // thread, so a quick double tap runs onStatusClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatusClick();
            }
        });
        target.statusTv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.statusTv, "field 'statusTv'", TextView.class);
        target.statusRl = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.statusRl, "field 'statusRl'", RelativeLayout.class);
        target.htbhRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.htbhRtv, "field 'htbhRtv'", PureRowTextView.class);
        target.jkrxmRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.jkrxmRtv, "field 'jkrxmRtv'", PureRowTextView.class);
        target.jkrzjhRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.jkrzjhRtv, "field 'jkrzjhRtv'", PureRowTextView.class);
        target.dkzhRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.dkzhRtv, "field 'dkzhRtv'", PureRowTextView.class);
        target.qyztRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.qyztRtv, "field 'qyztRtv'", PureRowTextView.class);
        target.qyrqRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.qyrqRtv, "field 'qyrqRtv'", PureRowTextView.class);
        target.xyksrqRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.xyksrqRtv, "field 'xyksrqRtv'", PureRowTextView.class);
        target.xyjsrqRtv = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.xyjsrqRtv, "field 'xyjsrqRtv'", PureRowTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, cn.com.norronix.dxalgjj.R.id.glrRv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailFragment target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the views be released while the fragment object itself
        // lives on.
        target.multipleStatusView = null;
        target.statusBtn = null;
        target.statusTv = null;
        target.statusRl = null;
        target.htbhRtv = null;
        target.jkrxmRtv = null;
        target.jkrzjhRtv = null;
        target.dkzhRtv = null;
        target.qyztRtv = null;
        target.qyrqRtv = null;
        target.xyksrqRtv = null;
        target.xyjsrqRtv = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous listener, which holds a reference to target.
        boundStatusBtnView.setOnClickListener(null);
        boundStatusBtnView = null;
    }
}
