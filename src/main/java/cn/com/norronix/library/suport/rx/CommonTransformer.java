/*
 * Runs an Observable's or Flowable's subscription work on the io scheduler and delivers its
 * results on the Android main thread. When built with showLoading, it asks the presenter to show
 * its progress on subscribe and to hide it when the stream ends or is disposed. Both progress
 * calls are posted to the main thread and skipped once the presenter is null or destroyed.
 */
package cn.com.norronix.library.suport.rx;

import cn.com.norronix.library.presenter.IPresenter;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 通用的交互切换器：在io线程订阅，在主线程回调；需要时在订阅期间显示加载对话框
 *
 * @param <T> 数据类型
 */
public class CommonTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T> {

    protected IPresenter presenter;

    private boolean showLoading;

    public CommonTransformer(IPresenter presenter) {
        this(presenter, false);
    }

    public CommonTransformer(IPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // doFinally runs after completion, error or disposal, so the progress is hidden however
        // the stream ends.
        if (showLoading) {
            observable = observable.doOnSubscribe(disposable -> showDialog())
                    .doFinally(this::hideDialog);
        }
        return observable;
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        Flowable<T> flowable = upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (showLoading) {
            flowable = flowable.doOnSubscribe(subscription -> showDialog())
                    .doFinally(this::hideDialog);
        }
        return flowable;
    }

    /**
     * 显示加载对话框（在主线程执行）
     */
    protected void showDialog() {
        // The callbacks can run on whichever thread subscribes or disposes, so the presenter call
        // is posted to the main thread rather than made directly.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (!isDestroyed()) {
                presenter.showProgress(true);
            }
        });
    }

    /**
     * 关闭加载对话框（在主线程执行）
     */
    protected void hideDialog() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (!isDestroyed()) {
                presenter.showProgress(false);
            }
        });
    }

    public boolean isDestroyed() {
        return presenter == null || presenter.isDestroyed();
    }
}
