/*
 * Pairs MeViewDelegate with MeDataBinder. When the lazy data hook runs, it reads the current User
 * and shows either that user's details or the not-logged-in state. It reports an empty title,
 * refuses back navigation and inflates a menu.
 */
package cn.com.norronix.gjj.fragment;

import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.presenter.data.MeDataBinder;
import cn.com.norronix.gjj.presenter.view.MeViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

public class MeFragment extends ToolbarFragment<MeViewDelegate, MeDataBinder> {

    @Override
    protected Class<MeDataBinder> getDataBinderClass() {
        return MeDataBinder.class;
    }

    @Override
    protected Class<MeViewDelegate> getViewDelegateClass() {
        return MeViewDelegate.class;
    }

    @Override
    protected void lazyData() {
        // The result of User.get() is used without a null check, so it must return a User object
        // even when nobody is logged in.
        User user = User.get();
        if(user.isLoggedIn()) {
            getViewDelegate().showUser(user);
        } else {
            getViewDelegate().notUser();
        }
    }

    @Override
    public boolean canBack() {
        return false;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public boolean usedInflateMenu() {
        return true;
    }

}
