/*
 * Loads a paged list of loan buildings by keyword from OvertApi and passes the PageList response
 * to the caller.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.LoanBuilding;
import cn.com.norronix.gjj.model.PageList;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

public class LoanBuildingDataBinder extends AbstractDataBinder<IPresenter> {
    public LoanBuildingDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(String keyword, int page, ApiFunction<PageList<LoanBuilding>> function) {
        // Pages hold a fixed 20 items. The second LoadingTransformer argument is true only for
        // page 1, so page 3, for example, passes false.
        recycleDisposable("load", OvertApi.request().getLoanBuildings(keyword, page, 20)
                .compose(new LoadingTransformer<>(presenter, page == 1))
                .subscribe(function::onResult));
    }
}
