/*
 * Requests a printable document for the signed-in user and returns the server's message text as
 * the result. load picks one service call from the file type code. That call sends either the
 * caller's extra string or the grzh value from the user's info. A successful response is then
 * reshaped so its message becomes the body. The stream goes through the submit transformer, and
 * its subscription is handed to recycleDisposable under the key "load".
 */
package cn.com.norronix.gjj.presenter.data.service;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.SubmitTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 个人服务/文件打印
 */
public class FilePrintDataBinder extends AbstractDataBinder<IPresenter> {

    public FilePrintDataBinder(IPresenter presenter) {
        super(presenter);
    }

    /**
     * Plain int codes 1 to 7 that select the request in load; with source retention the annotation
     * only marks parameters and is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType {
        int HKMX = 1;
        int JQZM = 2;
        int GRJC = 3;
        int GRJC_MX = 4;
        int WTKH_QY = 5;//签约委托扣划
        int WTKH_JY = 6;//解约委托扣划
        int ZHBG = 7;//还款账户变更
    }

    /**
     * Only HKMX, JQZM and ZHBG send extra; every other code ignores it and reads grzh from
     * User.get().getInfo(), so that info must be present for those codes.
     */
    public void load(@FileType int fileType, String extra, ApiFunction<String> function) {
        User user = User.get();
        Observable<EPResponse<String>> observable;
        switch (fileType) {
            case FileType.HKMX:
                observable = ServiceApi.request()
                        .hkmxdy(user.token, extra);
                break;
            case FileType.JQZM:
                observable = ServiceApi.request().dkjqzmd(user.token, extra);
                break;
            case FileType.GRJC:
                observable = ServiceApi.request()
                        .grjczmdy(user.token, user.getInfo().grzh);
                break;
            case FileType.GRJC_MX:
                observable = ServiceApi.request()
                        .zhmxdy(user.token, user.getInfo().grzh);
                break;
            // Both withholding cases call the same five-argument dkjqzmd overload with grzh,
            // mobile and real name, differing only in the last argument, "1" here and "2" for
            // WTKH_JY.
            case FileType.WTKH_QY:
                observable = ServiceApi.request()
                        .dkjqzmd(user.token, user.getInfo().grzh, user.getMobile(), user.getRealName(), "1");
                break;
            case FileType.WTKH_JY:
                observable = ServiceApi.request()
                        .dkjqzmd(user.token, user.getInfo().grzh, user.getMobile(), user.getRealName(), "2");
                break;
            case FileType.ZHBG:
                observable = ServiceApi.request()
                        .hkzhbgd(user.token, extra);
                break;
            // A code outside 1 to 7 falls back to the same request as GRJC.
            default:
                observable = ServiceApi.request()
                        .grjczmdy(user.token, user.getInfo().grzh);
                break;
        }
        recycleDisposable("load", observable
                .map((Function<EPResponse<String>, EPResponse<String>>) input -> {
                    // On success with a value the message text is copied into body, so the caller
                    // receives it as the result; a success without a value becomes an error
                    // carrying that message, and a failed response passes through untouched.
                    if (input.isSuccess()) {
                        if (input.hasValue) {
                            input.body = input.msg;
                        } else {
                            input.setError(input.msg);
                        }
                    }
                    return input;
                })
                .compose(new SubmitTransformer<>(presenter))
                .subscribe(function::onResult));
    }
}
