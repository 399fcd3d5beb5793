/*
 * BaseActivity whose initToolbar installs the Toolbar with id toolbar from the content view as the
 * support action bar and shows the activity title on it. When canBack() is true, it also shows the
 * up arrow and routes its taps to onBackPressed. initToolbar is final here, so subclasses change
 * the back behaviour by overriding canBack.
 */
package cn.com.norronix.library;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import cn.com.norronix.api.R;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;

public abstract class ToolbarActivity<V extends AbstractViewDelegate, T extends AbstractDataBinder> extends BaseActivity<V, T> {
    public Toolbar toolbar;

    @Override
    protected final void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayShowHomeEnabled(canBack());
                ab.setDisplayHomeAsUpEnabled(canBack());
            }
            // An empty activity title leaves the toolbar's own title unchanged.
            if(!TextUtils.isEmpty(getTitle())) {
                toolbar.setTitle(getTitle());
            }
            if(canBack()) {
                toolbar.setNavigationOnClickListener(v -> onBackPressed());
            }
        }
    }
    public void setDisplayShowTitleEnabled(boolean showTitle) {
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(showTitle);
        }
    }
    public boolean canBack(){
        return true;
    }
}
