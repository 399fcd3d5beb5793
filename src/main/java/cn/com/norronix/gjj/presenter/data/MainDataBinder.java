/*
 * Requests the app version record and passes the reply unchanged to the caller's callback after
 * the common transformer bound to the presenter.
 */
package cn.com.norronix.gjj.presenter.data;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.AppVersion;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.suport.rx.CommonTransformer;

public class MainDataBinder extends AbstractDataBinder<IPresenter> {

    public MainDataBinder(IPresenter iPresenter) {
        super(iPresenter);
    }

    public void loadAppVersion(ApiFunction<AppVersion> resultEPResponseApiFunction) {
        // Only emitted replies reach the callback; the subscription is stored under the key
        // "load".
        recycleDisposable("load", OvertApi.request()
                .getAppVersion()
                .compose(new CommonTransformer<>(presenter))
                .subscribe(appVersionEPResponse -> resultEPResponseApiFunction.onResult(appVersionEPResponse))
        );
    }
}
