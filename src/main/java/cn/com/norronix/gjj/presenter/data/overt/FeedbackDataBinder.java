/*
 * Loads the feedback list for the signed-in user and looks up a single feedback entry. Both calls
 * go through FeedBackApi with a LoadingTransformer and are registered under their own keys.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import cn.com.norronix.gjj.api.FeedBackApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.FeedBack;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import java.util.List;

public class FeedbackDataBinder extends AbstractDataBinder<IPresenter> {

    public FeedbackDataBinder(IPresenter presenter) {
        super(presenter);
    }


    /**
     * The list is requested with the token of the user held by User.get(), so a user must be
     * stored before this is called.
     */
    public void load(ApiFunction<List<FeedBack>> function) {
        recycleDisposable("load", FeedBackApi.request().load(User.get().token)
                .compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
    }


    /**
     * The name argument is the only value passed to FeedBackApi.find.
     */
    public void find(String name, ApiFunction<FeedBack> function) {
        recycleDisposable("find", FeedBackApi.request().find(name)
                .compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
    }

}
