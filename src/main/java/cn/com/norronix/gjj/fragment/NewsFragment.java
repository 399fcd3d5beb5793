/*
 * Fragment titled 资讯 that pairs NewsViewDelegate with NewsDataBinder. It starts no load on its
 * own; callers pass a callback to load, and the data binder receives it unchanged. It also refuses
 * back navigation.
 */
package cn.com.norronix.gjj.fragment;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.NewsDataBinder;
import cn.com.norronix.gjj.presenter.view.NewsViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import me.drakeet.multitype.Items;

public class NewsFragment extends ToolbarFragment<NewsViewDelegate, NewsDataBinder> {

    @Override
    protected Class<NewsDataBinder> getDataBinderClass() {
        return NewsDataBinder.class;
    }

    @Override
    protected Class<NewsViewDelegate> getViewDelegateClass() {
        return NewsViewDelegate.class;
    }

    public void load(ApiFunction<Items> func) {
        // The view delegate is not involved here, so whoever calls load decides where the Items
        // go.
        getDataBinder().load(func);
    }

    @Override
    public boolean canBack() {
        return false;
    }

    @Override
    protected String getTitle() {
        return "资讯";
    }

}
