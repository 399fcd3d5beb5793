/*
 * Base for helpers that bind data for a presenter. It gives them resource lookups through the
 * presenter's host activity and keeps one RxJava subscription per tag. Lookups return fallback
 * values once the activity is destroyed or destroy() has run, and destroy() disposes every
 * subscription still registered.
 */
package cn.com.norronix.library.presenter.data;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import cn.com.norronix.library.BaseActivity;
import cn.com.norronix.library.presenter.IPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AbstractDataBinder<E extends IPresenter> {
    public E presenter;
    private BaseActivity mActivity;

    /**
     * Holds the latest subscription for each tag; mCompositeDisposable holds the same entries so
     * that destroy() can dispose them all at once.
     */
    private Map<String, Disposable> map = new HashMap<>();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    public AbstractDataBinder(E presenter) {
        this.presenter = presenter;
        this.mActivity = presenter.getBaseActivity();
    }

    public Activity getContext() {
        return mActivity;
    }

    @ColorInt
    protected int color(@ColorRes int id) {
        // Returns -1 instead of resolving the colour when there is no live activity, for example
        // after destroy().
        if (mActivity == null || mActivity.isDestroyed()) {
            return -1;
        }
        return ContextCompat.getColor(mActivity.context(), id);
    }

    protected String string(@StringRes int resId) {
        if (mActivity == null || mActivity.isDestroyed()) {
            return "";
        }
        return mActivity.string(resId);
    }

    protected String string(@StringRes int id, Object... formatArgs) {
        if (mActivity == null || mActivity.isDestroyed()) {
            return null;
        }
        return mActivity.string(id, formatArgs);
    }

    protected Resources resources() {
        if (mActivity == null || mActivity.isDestroyed()) {
            return null;
        }
        return mActivity.context().getResources();
    }

    public void recycleDisposable(String tag, Disposable disposable) {
        // If the tag is already in use, the old subscription is removed from the composite, which
        // disposes it, before the new one takes its place. For example, two calls with tag "load"
        // leave only the second subscription running.
        Disposable sub = map.get(tag);
        if (sub != null) {
            map.remove(tag);
            mCompositeDisposable.remove(sub);
        }
        map.put(tag, disposable);
        mCompositeDisposable.add(disposable);
    }

    public void destroy() {
        presenter = null;
        mActivity = null;
        // Once the composite is disposed, any subscription added to it later is disposed at once,
        // so this binder cannot run new work after destroy().
        mCompositeDisposable.dispose();
    }
}
