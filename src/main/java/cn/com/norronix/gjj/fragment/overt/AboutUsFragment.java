/*
 * Shows a fixed-title toolbar screen, reached through the router path /public/aboutUs, whose
 * content comes from AboutUsViewDelegate; it names no data binder class, so there is no loading
 * step here.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.gjj.presenter.view.overt.AboutUsViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/aboutUs")
public class AboutUsFragment extends ToolbarFragment<AboutUsViewDelegate, AbstractDataBinder> {
    @Override
    protected Class<AboutUsViewDelegate> getViewDelegateClass() {
        return AboutUsViewDelegate.class;
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return null;
    }

    @Override
    protected String getTitle() {
        return "关于我们";
    }
}
