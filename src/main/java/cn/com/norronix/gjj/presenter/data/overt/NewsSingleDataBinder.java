/*
 * Loads one page of news for a given type and order field from OvertApi and passes the list
 * response on.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.News;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import java.util.List;

public class NewsSingleDataBinder extends AbstractDataBinder<IPresenter> {
    public NewsSingleDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(String type, String orderField, int page, ApiFunction<List<News>> function) {
        // type and orderField are passed through unchanged, each page holds 20 items, and the
        // second LoadingTransformer argument is true only for page 1.
        recycleDisposable("load", OvertApi.request().getNewsList(type, orderField, page, 20).compose(new LoadingTransformer<>(presenter, page == 1)).subscribe(function::onResult));
    }
}
