/*
 * Declares what a presenter offers its view and data helpers: starting data loading, showing
 * progress and tip messages, looking up string, array and dimension resources through its host
 * activity, and registering RxJava subscriptions under a tag. AbstractViewDelegate forwards its
 * tip, progress and subscription calls to these methods.
 */
package cn.com.norronix.library.presenter;

import android.support.annotation.ArrayRes;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;

import cn.com.norronix.library.BaseActivity;
import cn.com.norronix.library.widget.dialog.TipDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public interface IPresenter {
    void initData();

    void showProgress(boolean show);

    void hideTips();

    void showTips(int action, @StringRes int resId);

    void showTips(int action, String msg);

    void showTips(int action, String msg, Consumer<Void> callback);

    AppCompatActivity context();

    String string(@StringRes int resId);

    String string(@StringRes int id, Object... formatArgs);

    String[] array(@ArrayRes int id);

    int getDimensionValue(@DimenRes int id);

    BaseActivity getBaseActivity();

    TipDialog getLoadingDialog();

    boolean recycleDisposable(String tag, Disposable disposable);

    boolean isDestroyed();
}
