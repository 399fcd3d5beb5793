/*
 * Fetches one page of service halls at a fixed page size of 20 and unwraps the paged envelope into
 * a plain list. The list goes to the caller's ApiFunction. The single load call chains the
 * request, the mapping step, LoadingTransformer and the subscription. It registers the
 * subscription with recycleDisposable under the key "load".
 */
package cn.com.norronix.gjj.presenter.data.overt;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.PageList;
import cn.com.norronix.gjj.model.ServiceHall;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class ServiceHallDataBinder extends AbstractDataBinder<IPresenter> {

    public ServiceHallDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(final int page, final ApiFunction<List<ServiceHall>> function) {
        // LoadingTransformer receives true only when page is 1, so every later page is composed
        // with false.
        recycleDisposable("load", OvertApi.request()
                .getServiceHall(page, 20)
                .map(new Function<EPResponse<PageList<ServiceHall>>, EPResponse<List<ServiceHall>>>() {
                    @Override
                    public EPResponse<List<ServiceHall>> apply(@NonNull EPResponse<PageList<ServiceHall>> response) throws Exception {
                        // The copy keeps the original response's status. The list is filled in
                        // only when the paged body exists and isValidData accepts the requested
                        // page; otherwise body stays as the copy constructor left it.
                        EPResponse<List<ServiceHall>> result = new EPResponse<>(response);
                        if (response.body != null && response.body.isValidData(page)) {
                            result.body = response.body.list;
                        }
                        return result;
                    }
                })
                .compose(new LoadingTransformer(presenter, page == 1))
                .subscribe(new Consumer<EPResponse<List<ServiceHall>>>() {
                    @Override
                    public void accept(@NonNull EPResponse<List<ServiceHall>> response) throws Exception {
                        function.onResult(response);
                    }
                }));
    }
}
