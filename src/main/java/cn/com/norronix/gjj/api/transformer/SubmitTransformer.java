/*
 * Converts any upstream error into a response value through ApiErrorHandler and then delegates to
 * CommonTransformer with loading always on. After the base class shows the dialog, showDialog
 * schedules work on the Android main thread. That work makes the presenter's loading dialog not
 * cancelable and tags it "submit", unless the transformer reports itself destroyed by the time the
 * work runs.
 */
package cn.com.norronix.gjj.api.transformer;

import cn.com.norronix.gjj.api.exception.ApiErrorHandler;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.suport.rx.CommonTransformer;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Publisher;

/**
 * 提交用的交互切换器，加载对话框不可取消
 */
public class SubmitTransformer<T> extends CommonTransformer<T> {

    public SubmitTransformer(IPresenter presenter) {
        super(presenter, true);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return super.apply(upstream.onErrorResumeNext((Throwable throwable) -> Observable.just((T) ApiErrorHandler.throwableToResponse(throwable))));
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return super.apply(upstream.onErrorResumeNext((Throwable throwable) -> Flowable.just((T) ApiErrorHandler.throwableToResponse(throwable))));
    }

    @Override
    protected void showDialog() {
        super.showDialog();

        SubmitTransformer transformer = this;
        // Observable.empty completes at once, so doFinally runs a single time on the main thread;
        // this posts the dialog changes to the UI thread after super.showDialog instead of running
        // them inline.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The posted block may run later, so it re-checks isDestroyed and leaves the
                    // dialog untouched if that returns true.
                    if(!transformer.isDestroyed()) {
                        transformer.presenter.getLoadingDialog().setCancelable(false);
                        transformer.presenter.getLoadingDialog().setTag("submit");
                    }
                })
                .subscribe();
    }

}
