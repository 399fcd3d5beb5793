/*
 * Wraps Rx streams for presenter screens so that a failed request reaches subscribers as an
 * ordinary response item instead of an error. Each apply first replaces any upstream error with
 * the single value built by ApiErrorHandler.throwableToResponse, then hands the stream to
 * CommonTransformer along with the presenter and loading flag.
 */
package cn.com.norronix.gjj.api.transformer;

import cn.com.norronix.gjj.api.exception.ApiErrorHandler;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.suport.rx.CommonTransformer;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.reactivestreams.Publisher;

/**
 * NORRONIX API 交互切换器实现，用于窗口对话框界面
 *
 * @see CommonTransformer
 */
public class LoadingTransformer<T> extends CommonTransformer<T> {

    /**
     * Defaults showLoading to true.
     */
    public LoadingTransformer(IPresenter presenter) {
        super(presenter, true);
    }

    public LoadingTransformer(IPresenter presenter, boolean showLoading) {
        super(presenter,showLoading);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // The converted error is cast unchecked to T, so T must be a type that this response value
        // can be assigned to.
        return super.apply(upstream.onErrorResumeNext((Throwable throwable) -> Observable.just((T) ApiErrorHandler.throwableToResponse(throwable))));
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return super.apply(upstream.onErrorResumeNext((Throwable throwable) -> Flowable.just((T) ApiErrorHandler.throwableToResponse(throwable))));
    }

}
