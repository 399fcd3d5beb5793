/*
 * Connects the search delegate's view fields to views found under a root view and forwards the
 * search field's editor actions to onSearchClick; unbind undoes both. Each required lookup throws
 * when the view is missing or has the wrong type, and the quoted description appears in that
 * error.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;

public class SearchAppViewDelegate_ViewBinding implements Unbinder {
    private SearchAppViewDelegate target;

    private View searchEtView;

    @UiThread
    public SearchAppViewDelegate_ViewBinding(final SearchAppViewDelegate target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, cn.com.norronix.api.R.id.searchEt, "field 'searchEt' and method 'onSearchClick'");
        target.searchEt = Utils.castView(view, cn.com.norronix.api.R.id.searchEt, "field 'searchEt'", EditText.class);
        // The raw view is kept so that unbind can still remove the editor listener after the
        // target's fields are nulled.
        searchEtView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The boolean from onSearchClick tells the TextView whether the action was
                // consumed.
                return target.onSearchClick(actionId);
            }
        });
        target.multipleStatusView = Utils.findRequiredViewAsType(source, cn.com.norronix.api.R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.moreRv = Utils.findRequiredViewAsType(source, cn.com.norronix.api.R.id.moreRv, "field 'moreRv'", MoreRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchAppViewDelegate target = this.target;
        // A second unbind fails fast instead of clearing a delegate that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the delegate's references to the views.
        target.toolbar = null;
        target.searchEt = null;
        target.multipleStatusView = null;
        target.moreRv = null;

        ((TextView) searchEtView).setOnEditorActionListener(null);
        searchEtView = null;
    }
}
