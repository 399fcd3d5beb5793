/*
 * Runs a screen made of a toolbar and a scroll view around a frame that shows a stack of
 * fragments. When the widgets are set up, it builds a FragmentStack on the host activity's support
 * fragment manager, pointed at the frameLayout container. It then asks the presenter to load right
 * away. Later calls push fragments onto that stack or pop back, so initWidget must run before
 * putFragment or back.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.presenter.ILoadPresenter;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.tools.util.FragmentStack;

/**
 * 定义一个基本的使用ToolBar + Stack的view delegate
 */
public class FragmentStackViewDelegate extends AbstractViewDelegate<ILoadPresenter> {
    @BindView(cn.com.norronix.dxalgjj.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * Created in initWidget and null before it runs, so putFragment and back used earlier would
     * throw a NullPointerException.
     */
    FragmentStack mStackes;

    public FragmentStackViewDelegate(ILoadPresenter presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        // Uses the presenter's activity fragment manager, so the stack's fragments belong to the
        // host activity rather than to a child fragment.
        mStackes = new FragmentStack(presenter.context().getSupportFragmentManager(), R.id.frameLayout);
        // Starts loading as soon as the layout is ready; the null argument is passed as is to the
        // presenter.
        presenter.load(null);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_framelayout;
    }

    public void setTitle(String title){
        // The check lets the title be set safely even when no toolbar is bound.
        if(toolbar != null){
            toolbar.setTitle(title);
        }
    }

    /**
     * 如果需要不一样的启动方式，则重写此方法
     */
    public void putFragment(Class<?> fragment) {
        mStackes.push(fragment);
    }

    public void putFragment(boolean reSet, Class<?> fragment, Bundle bundle) {
        // When reSet is true, the call passes it through to FragmentStack together with the bundle
        // meant for the new fragment.
        mStackes.push(reSet, fragment, bundle);
    }

    public boolean back() {
        // Returns the stack's own result, so callers can tell whether the back press was handled
        // there.
        return mStackes.back();
    }
}
