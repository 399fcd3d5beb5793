/*
 * A list fragment for one news type. newFragment stores the type in the argument bundle, and
 * initData runs ARouter injection to copy it into the type field. load then asks
 * NewsSingleDataBinder for one page of that type.
 */
package cn.com.norronix.gjj.fragment.overt;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.News;
import cn.com.norronix.gjj.presenter.data.overt.NewsSingleDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.NewsItemViewDelegate;
import cn.com.norronix.library.BaseFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class NewsItemFragment extends BaseFragment<NewsItemViewDelegate, NewsSingleDataBinder> {
    // 类型
    @Autowired
    String type = "00";

    @Override
    protected Class<NewsSingleDataBinder> getDataBinderClass() {
        return NewsSingleDataBinder.class;
    }

    @Override
    protected Class<NewsItemViewDelegate> getViewDelegateClass() {
        return NewsItemViewDelegate.class;
    }

    /**
     * 生成Fragment实例
     *
     * @param type 类型
     */
    public static Fragment newFragment(String type) {
        NewsItemFragment fragment = new NewsItemFragment();
        Bundle bundle = new Bundle();
        // The key must stay "type", because that is the key the injector reads back into the
        // field.
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Until this runs, type keeps its "00" default, so a load made earlier would ask for type
     * "00".
     */
    @Override
    public void initData() {
        // 获得类型
        ARouter.getInstance().inject(this);
    }

    /**
     * 加载消息列表
     *
     * @param mPage    当前页
     * @param function 回调函数
     */
    public void load(int mPage, ApiFunction<List<News>> function) {
        // Always passes an empty string as the keyword, together with the injected type and the
        // page number.
        getDataBinder().load("", type, mPage, function);
    }
}
