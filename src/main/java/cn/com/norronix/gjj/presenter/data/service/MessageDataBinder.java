/*
 * Loads one page of the current user's messages, sending index and a fixed 20, and turns the
 * page's list into an Items body for the callback.
 */
package cn.com.norronix.gjj.presenter.data.service;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.PageList;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import me.drakeet.multitype.Items;

/**
 * 消息
 */
public class MessageDataBinder extends AbstractDataBinder<IPresenter> {

    public MessageDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(int index, ApiFunction<Items> function) {
        recycleDisposable("load", ServiceApi.request()
                .getMessageList(User.get().token, index, 20)
                .map(response -> {
                    EPResponse<Items> epResponse = new EPResponse<>(response);
                    // The body is filled only when a page came back and isValidData(index) accepts
                    // it; otherwise the EPResponse keeps the constructor's body.
                    if (response.body != null) {
                        if (response.body.isValidData(index)) {
                            // An anonymous Items subclass whose initializer copies the page's list
                            // into it.
                            epResponse.body = new Items() {
                                {
                                    addAll(response.body.list);
                                }
                            };
                        }
                    }
                    return epResponse;
                })
                .compose(new LoadingTransformer<>(presenter, index == 1))
                .subscribe(function::onResult));
    }
}
