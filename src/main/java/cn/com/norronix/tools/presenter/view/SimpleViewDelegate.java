/*
 * Gives SimpleActivity its root layout, act_simple, through getRootLayoutId, the only member
 * overridden from AbstractViewDelegate.
 */
package cn.com.norronix.tools.presenter.view;

import cn.com.norronix.api.R;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.tools.activity.SimpleActivity;

/**
 * 简单布局：只有一个承载Fragment的容器
 */
public class SimpleViewDelegate extends AbstractViewDelegate<SimpleActivity> {

    public SimpleViewDelegate(SimpleActivity presenter) {
        super(presenter);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.act_simple;
    }
}
