/*
 * Base activity that builds a data binder and a view delegate by reflection, installs the
 * delegate's root view as the content view, and frees both in onDestroy. It also provides the
 * IPresenter services that BaseFragment forwards to: a loading dialog, timed tip dialogs or
 * toasts, string, array and dimension lookups that return null or 0 once the activity is
 * destroyed, and handing disposables to the data binder. Subclasses supply the two classes, and
 * returning null from either skips that part.
 */
package cn.com.norronix.library;

import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import cn.com.norronix.api.R;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.IViewDelegate;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.tools.KeyboardUtils;
import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.library.widget.dialog.TipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Constructor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unchecked")
public abstract class BaseActivity<V extends IViewDelegate, T extends AbstractDataBinder> extends AppCompatActivity implements IPresenter {
    private V viewDelegate;
    private T dataBinder;
    /**
     * tipDialog is the tip currently on screen and tipDisposable is its auto-dismiss timer;
     * loadingDialog is built once in onCreate and reused by showProgress.
     */
    TipDialog tipDialog, loadingDialog;
    Disposable tipDisposable;

    protected abstract Class<T> getDataBinderClass();

    protected abstract Class<V> getViewDelegateClass();

    protected final T getDataBinder() {
        return dataBinder;
    }

    protected final V getViewDelegate() {
        return viewDelegate;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitiesManager.getInstance().pushActivity(this);
        loadingDialog = new TipDialog.Builder(this)
                .setIconType(1)
                .setTipWord(getString(R.string.ep_library_text_loading))
                .create();
        try {
            if (dataBinder == null && getDataBinderClass() != null) {
                // The first public constructor is called with this activity as its only argument,
                // so binder and delegate classes need a public one-argument constructor that
                // accepts it. The binder is created before the delegate.
                Constructor<?> con = getDataBinderClass().getConstructors()[0];
                con.setAccessible(true);
                dataBinder = (T) con.newInstance(this);
            }
            if (viewDelegate == null && getViewDelegateClass() != null) {
                Constructor<?> con = getViewDelegateClass().getConstructors()[0];
                con.setAccessible(true);
                viewDelegate = (V) con.newInstance(this);
                // A root layout id of -1 means there is no resource id, so the delegate's
                // getRootLayout() is used instead. If that is also null, no content view is set
                // and initWidget is not called.
                View view = viewDelegate.getRootLayoutId() == -1 ? null : getLayoutInflater().inflate(viewDelegate.getRootLayoutId(), null, false);
                if (view == null && viewDelegate != null) {
                    view = viewDelegate.getRootLayout();
                }
                if (view != null) {
                    super.setContentView(view);
                    // initToolbar runs after setContentView so it can find views in the new
                    // layout, and before initWidget.
                    initToolbar();
                    viewDelegate.initWidget(view);
                }
            } else {
                // initData is reached here only when no delegate was created in this pass, either
                // because the delegate class is null or because a delegate already existed.
                initData();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
            e.printStackTrace();
        }
    }

    void initToolbar() {

    }
    @Override
    public TipDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void showProgress(boolean show) {
        if(isDestroyed()){
            return;
        }
        if (getViewDelegate() != null) {
            // The delegate is told the loading dialog's tag and the new state before the dialog
            // itself is shown or dismissed.
            getViewDelegate().onProgressStatus(loadingDialog.getTag(),show);
        }
        if (show) {
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public BaseActivity<V, T> context() {
        if(isDestroyed()){
            return null;
        }
        return this;
    }

    @Override
    public String string(@StringRes int resId) {
        if(isDestroyed()){
            return null;
        }
        return getString(resId);
    }

    @Override
    public String string(@StringRes int resId, Object... formatArgs) {
        if(isDestroyed()){
            return  null;
        }
        return getString(resId, formatArgs);
    }

    @Override
    public int getDimensionValue(@DimenRes int resId) {
        if(isDestroyed()){
            return  0;
        }
        return getResources().getDimensionPixelOffset(resId);
    }

    @Override
    public String[] array(@ArrayRes int resid) {
        if(isDestroyed()){
            return  null;
        }
        return getResources().getStringArray(resid);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        showProgress(false);
        super.onDestroy();
        if (viewDelegate != null) {
            viewDelegate.destroyWidget();
            viewDelegate = null;
        }
        if (dataBinder != null) {
            dataBinder.destroy();
            dataBinder = null;
        }
        hideTips();
    }

    /**
     * 用于处理返回事件
     */
    @Override
    public void onBackPressed() {
        // Back is routed through ActivitiesManager.finishActivity rather than the default super
        // call.
        ActivitiesManager.getInstance().finishActivity(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showTips(int iconType, @StringRes int tipWord) {
        showTips(iconType, string(tipWord));
    }

    @Override
    public void showTips(int iconType, String tipWord) {
        showTips(iconType, tipWord, null);
    }

    @Override
    public void hideTips() {
        if (tipDisposable != null) {
            tipDisposable.dispose();
            tipDisposable = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    @Override
    public void showTips(int iconType, String tipWord, Consumer<Void> subscriber) {
        // Icon type -1 shows a long toast instead of a dialog and runs the callback at once; an
        // exception from the callback is printed, not rethrown.
        if (iconType == -1) {
            ToastUtils.showLong(tipWord);
            if (subscriber != null) {
                try {
                    subscriber.accept(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Disposing the previous timer also fires its doFinally, so the earlier callback runs and
        // the dialog still held in tipDialog is dismissed before the new one is built.
        if(tipDisposable!=null){
            tipDisposable.dispose();
        }
        if(tipDialog!=null){
            tipDialog.dismiss();
        }
        // Icon type 1 with an empty word falls back to the loading text.
        if(iconType==1 && TextUtils.isEmpty(tipWord)){
            tipWord = getString(R.string.ep_library_text_loading);
        }
        tipDialog = new TipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(tipWord)
                .create();
        // Back can cancel the tip only when the icon type is not 2 and no callback is waiting. For
        // example, showTips(0, "x", null) can be cancelled, but showTips(2, "x", null) cannot.
        tipDialog.setCancelable(iconType!=2&&subscriber==null);
        tipDialog.show();
        tipDialog.setCanceledOnTouchOutside(false);
        BaseActivity activity = this;
        // Observable.empty() completes at once, and delay postpones that completion by the
        // dialog's show time. doFinally then runs on the main thread, dismissing the dialog held
        // in tipDialog and calling the callback. doFinally also runs when the disposable is
        // disposed, which is how hideTips and the next showTips end a tip early.
        tipDisposable = Observable.empty()
                .delay(tipDialog.getShowTime(),TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    activity.tipDialog.dismiss();
                    if(subscriber!=null) {
                        subscriber.accept(null);
                    }
                })
                .subscribe();

    }

    @Override
    public boolean recycleDisposable(String tags, Disposable disposable) {
        // Returns false when there is no data binder, so a caller such as BaseFragment can place
        // the disposable elsewhere.
        if(getDataBinder()!=null) {
            getDataBinder().recycleDisposable(tags, disposable);
            return true;
        }
        return false;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
