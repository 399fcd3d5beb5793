/*
 * Fetches one feedback entry by id and submits a score for it through FeedBackApi. Each result is
 * passed to the caller's ApiFunction after a LoadingTransformer.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import cn.com.norronix.gjj.api.FeedBackApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.FeedBack;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

/**
 * 信息反馈详情
 */
public class FeedbackDetailDataBinder extends AbstractDataBinder<IPresenter> {


    public FeedbackDetailDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(String id, ApiFunction<FeedBack> function) {
        recycleDisposable("load", FeedBackApi.request().find(id)
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }

    /**
     * The map keeps the server's status in r. On success it sets the body to the score that was
     * submitted, so the caller gets back its own score, for example "5", and not the server's
     * body.
     */
    public void evaluate(String id, String score, ApiFunction<String> function) {
        recycleDisposable("evaluate", FeedBackApi.request().evaluate(id, score)
                .map(o -> {
                    EPResponse<String> r = new EPResponse<>(o);
                    if (o.isSuccess()) {
                        r.body = score;
                    }
                    return r;
                })
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }
}
