/*
 * Loads one page of service bank entries from OvertApi and repackages the page's list as Items for
 * the caller.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import me.drakeet.multitype.Items;

public class ServiceBankDataBinder extends AbstractDataBinder<IPresenter> {
    public ServiceBankDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(int page, ApiFunction<Items> function) {
        recycleDisposable("load", OvertApi.request().getServiceBank(page, 20).map(o -> {
            EPResponse<Items> r = new EPResponse<>(o);
            // The list becomes Items only when the body exists and isValidData(page) accepts it.
            // Otherwise r keeps the server's status without the Items body. Each page holds 20
            // entries.
            if (o.body != null && o.body.isValidData(page)) {
                r.body = new Items() {{
                    addAll(o.body.list);
                }};
            }
            return r;
        }).compose(new LoadingTransformer<>(presenter, page == 1)).subscribe(function::onResult));
    }
}
