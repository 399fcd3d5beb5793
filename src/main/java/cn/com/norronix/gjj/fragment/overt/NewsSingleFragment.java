/*
 * A routed toolbar screen listing news of one type with keyword search. initData first injects the
 * route's type, then sets the toolbar title from News.typeToCn. Each load call forwards the
 * keyword, that type and the page to the data binder.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.News;
import cn.com.norronix.gjj.presenter.data.overt.NewsSingleDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.NewsSingleViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/public/news/single")
public class NewsSingleFragment extends ToolbarFragment<NewsSingleViewDelegate, NewsSingleDataBinder> {
    // 类型
    @Autowired
    String type = "00";

    @Override
    protected Class<NewsSingleDataBinder> getDataBinderClass() {
        return NewsSingleDataBinder.class;
    }

    @Override
    protected Class<NewsSingleViewDelegate> getViewDelegateClass() {
        return NewsSingleViewDelegate.class;
    }

    /**
     * Injection has to come before setTitle; otherwise the title would be built from the default
     * "00".
     */
    @Override
    public void initData() {
        // 获得类型
        ARouter.getInstance().inject(this);
        // 标题
        getViewDelegate().setTitle(News.typeToCn(type));
    }

    /**
     * 加载消息列表
     *
     * @param keyword  关键字
     * @param mPage    当前页
     * @param function 回调函数
     */
    public void load(String keyword, int mPage, ApiFunction<List<News>> function) {
        // Unlike NewsItemFragment, the caller supplies the keyword here.
        getDataBinder().load(keyword, type, mPage, function);
    }
}
