/*
 * Builds the news service menu list from the static SERVICE_NEWS entries on a new thread and
 * delivers it through the common transformer to the callback. No network call is made; the list is
 * simply wrapped in a response.
 */
package cn.com.norronix.gjj.presenter.data;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.suport.rx.CommonTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.Items;

public class NewsDataBinder extends AbstractDataBinder<IPresenter> {

    public NewsDataBinder(IPresenter iPresenter) {
        super(iPresenter);
    }

    public void load(ApiFunction<Items> resultEPResponseApiFunction) {
        recycleDisposable("load", Observable.create(new ObservableOnSubscribe<EPResponse<Items>>() {
            @Override
            public void subscribe(ObservableEmitter<EPResponse<Items>> e) throws Exception {
                Items items = new Items();
                items.addAll(Menu.Holder.SERVICE_NEWS);
                // An odd entry count gets one trailing Menu(2) so the list length is even, e.g. 5
                // entries give 6 items; an empty list stays empty.
                if (Menu.Holder.SERVICE_NEWS.size() % 2 != 0) {
                    items.add(new Menu(2));
                }
                e.onNext(new EPResponse<>(items));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .compose(new CommonTransformer<>(presenter))
                .subscribe(itemsEPResponse -> resultEPResponseApiFunction.onResult(itemsEPResponse)));
    }
}
