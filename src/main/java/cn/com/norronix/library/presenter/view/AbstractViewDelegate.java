/*
 * Base view delegate that binds annotated view fields to a root view with ButterKnife and routes
 * tip, progress and subscription requests to its presenter. The first initWidget call binds the
 * views and then asks the presenter to load data. destroyWidget unbinds them, so a later
 * initWidget binds again.
 */
package cn.com.norronix.library.presenter.view;

import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.IViewDelegate;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class AbstractViewDelegate<E extends IPresenter> implements IViewDelegate {
    public E presenter;
    /**
     * Non-null only while views are bound; it lets initWidget and destroyWidget each act at most
     * once per binding.
     */
    Unbinder unbinder;

    public AbstractViewDelegate(E presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void initWidget(View root) {
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, root);
            // Runs after binding, so presenter.initData is called once per binding and only when
            // the views are already bound.
            presenter.initData();
        }
    }

    @Override
    public void destroyWidget() {
        // Clearing the field after unbinding lets the next initWidget bind and load data again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public AppCompatActivity getContext() {
        return presenter.context();
    }

    @Override
    public void onProgressStatus(Object tag, boolean show) {

    }

    protected void showProgress(boolean show) {
        presenter.showProgress(show);
    }

    protected void hideTips() {
        presenter.hideTips();
    }

    protected void showTips(int action, @StringRes int resId) {
        presenter.showTips(action, resId);
    }

    protected void showTips(int action, String msg) {
        presenter.showTips(action, msg);
    }

    protected void showTips(int action, String msg, Consumer<Void> callback) {
        presenter.showTips(action, msg, callback);
    }

    protected void recycleDisposable(String tag, Disposable disposable) {
        presenter.recycleDisposable(tag, disposable);
    }

    @Override
    public View getRootLayout() {
        return null;
    }

    @Override
    public int getRootLayoutId() {
        // -1 equals View_ROOT_LAYOUT_ID_NONE, so by default no layout resource is reported.
        return -1;
    }
}
