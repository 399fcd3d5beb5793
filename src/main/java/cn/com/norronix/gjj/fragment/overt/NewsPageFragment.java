/*
 * A toolbar screen titled with a fixed news heading, whose content is left to
 * NewsPageViewDelegate.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.gjj.presenter.view.overt.NewsPageViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.alibaba.android.arouter.facade.annotation.Route;

// 新闻动态
@Route(path = "/public/new")
public class NewsPageFragment extends ToolbarFragment<NewsPageViewDelegate, AbstractDataBinder> {
    @Override
    protected Class<NewsPageViewDelegate> getViewDelegateClass() {
        return NewsPageViewDelegate.class;
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        // Returns null, so no data binder class is declared; no method in this class uses one.
        return null;
    }

    @Override
    protected String getTitle() {
        return "新闻动态";
    }
}
