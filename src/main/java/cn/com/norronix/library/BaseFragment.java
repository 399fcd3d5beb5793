/*
 * Fragment counterpart of BaseActivity. onCreate builds the data binder and view delegate by
 * reflection, onCreateView takes its view from the delegate, and resume and pause are passed on to
 * the delegate. The IPresenter services are forwarded to the host BaseActivity and guarded by this
 * fragment's own destroyed flag, which onDestroy sets before it releases the delegate, the binder
 * and the unbinder. The host must be a BaseActivity, since getBaseActivity casts to it.
 */
package cn.com.norronix.library;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.IViewDelegate;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.tools.KeyboardUtils;
import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.library.widget.dialog.TipDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Constructor;

public abstract class BaseFragment<V extends IViewDelegate, T extends AbstractDataBinder> extends Fragment implements IPresenter {
    private V viewDelegate;
    private T dataBinder;
    /**
     * Never assigned here; if a subclass stores a view binding in it, onDestroy unbinds it and
     * clears it.
     */
    protected Unbinder unbinder;
    /**
     * Becomes true in onDestroy and is never reset; isDestroyed returns it, and the forwarding
     * methods below check it.
     */
    boolean destroyed;

    protected abstract Class<T> getDataBinderClass();

    protected abstract Class<V> getViewDelegateClass();

    protected final T getDataBinder() {
        return dataBinder;
    }

    protected final V getViewDelegate() {
        return viewDelegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // With both classes null, the fragment has neither a binder nor a delegate, and
            // creation stops here.
            if (getViewDelegateClass() == null && getDataBinderClass() == null) {
                return;
            }
            if (dataBinder == null && getDataBinderClass() != null) {
                Constructor<?> con = getDataBinderClass().getConstructors()[0];
                con.setAccessible(true);
                // Same rule as in BaseActivity: the first public constructor is called with this
                // fragment as its only argument.
                dataBinder = (T) con.newInstance(this);
            }
            if (viewDelegate == null && getViewDelegateClass() != null) {
                Constructor<?> con = getViewDelegateClass().getConstructors()[0];
                con.setAccessible(true);
                viewDelegate = (V) con.newInstance(this);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
            // Unlike in the activity, a reflection failure is rethrown as an IllegalAccessError
            // with the original message, so the fragment fails to create.
            throw new IllegalAccessError(e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = null;
        // -1 means the delegate has no layout id. Inflation uses the container only for layout
        // parameters and does not attach to it; failing that, the delegate's getRootLayout()
        // supplies the view.
        if (viewDelegate != null && viewDelegate.getRootLayoutId() != -1) {
            v = inflater.inflate(viewDelegate.getRootLayoutId(), container, false);
        }
        if (v == null && viewDelegate != null) {
            v = viewDelegate.getRootLayout();
        }
        if (v != null && viewDelegate != null) {
            viewDelegate.initWidget(v);
            return v;
        } else {
            initData();
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewDelegate != null) {
            viewDelegate.onResume();
        }
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before super.onPause, and the delegate is paused after it.
        KeyboardUtils.hideSoftInput(getBaseActivity());
        super.onPause();
        if (viewDelegate != null) {
            viewDelegate.onPause();
        }
    }
    /**
     * Hook that receives the attach context; it is empty by default.
     */
    protected void onAttachContext(Context context) {

    }

    /**
     * Android 6.0 以后会回调{@link #onAttach(Context)}
     *
     * @param context Context
     */
    @Override
    @Deprecated
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);
        // The SDK checks split the work, so onAttachContext is reached from the Context callback
        // on API 23 and above, and from the Activity callback below that.
        if (Build.VERSION.SDK_INT >= 23) {
            onAttachContext(context);
        }
    }

    /**
     * Android 6.0 以前会回调
     *
     * @param activity Activity
     */
    @Override
    @Deprecated
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onAttachContext(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
        if (viewDelegate != null) {
            viewDelegate.destroyWidget();
            viewDelegate = null;
        }
        if (dataBinder != null) {
            dataBinder.destroy();
            dataBinder = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Finishes the host activity through ActivitiesManager and always returns false.
     */
    public boolean onBackPressed() {
        ActivitiesManager.getInstance().finishActivity(getActivity());
        return false;
    }



    @Override
    public void initData() {

    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showProgress(boolean show) {
        if(getBaseActivity()!=null&&!isDestroyed()) {
            getBaseActivity().showProgress(show);
        }
    }

    @Override
    public void hideTips() {
        if(getBaseActivity()!=null&&!isDestroyed()) {
            getBaseActivity().hideTips();
        }
    }

    @Override
    public void showTips(int iconType, @StringRes int tipWord) {
        if(getBaseActivity()!=null&&!isDestroyed()) {
            getBaseActivity().showTips(iconType, tipWord);
        }
    }
    @Override
    public TipDialog getLoadingDialog() {
        // Reads the host's package-private loadingDialog field directly; the result is null when
        // there is no host or this fragment is destroyed.
        return getBaseActivity()!=null&&!isDestroyed()?getBaseActivity().loadingDialog:null;
    }
    @Override
    public void showTips(int iconType, String tipWord) {
        if(getBaseActivity()!=null&&!isDestroyed()) {
            getBaseActivity().showTips(iconType, tipWord);
        }
    }

    @Override
    public void showTips(int iconType, String tipWord, Consumer<Void> subscriber) {
        if(getBaseActivity()!=null&&!isDestroyed()) {
            getBaseActivity().showTips(iconType, tipWord, subscriber);
        }
    }

    @Override
    public boolean recycleDisposable(String tags, Disposable disposable) {
        // The host's data binder gets the disposable first, and the fragment's own binder takes it
        // only when the host has none. The method returns true in every case.
        boolean flag=getBaseActivity().recycleDisposable(tags,disposable);
        if(!flag && getDataBinder()!=null){
            getDataBinder().recycleDisposable(tags,disposable);
        }
        return true;
    }

    @Override
    public BaseActivity context() {
        return getBaseActivity()!=null&&!isDestroyed()?getBaseActivity():null;
    }

    @Override
    public String string(int resId) {
        return getBaseActivity()!=null&&!isDestroyed()?getBaseActivity().string(resId):null;
    }

    @Override
    public String string(int resId, Object... formatArgs) {
        return getBaseActivity()!=null&&!isDestroyed()?getBaseActivity().string(resId, formatArgs):null;
    }

    @Override
    public String[] array(int resid) {
        return getBaseActivity()!=null&&!isDestroyed()?getBaseActivity().array(resid):null;
    }

    @Override
    public int getDimensionValue(int resId) {
        return getBaseActivity()!=null&&!isDestroyed()?getBaseActivity().getDimensionValue(resId):0;
    }
    @Override
    public boolean isDestroyed(){
        return destroyed;
    }
}
