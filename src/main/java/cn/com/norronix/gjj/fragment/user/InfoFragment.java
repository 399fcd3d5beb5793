/*
 * Shows the user's personal information at the /service/query/user route, pairing InfoViewDelegate
 * for display with the same ProfileDataBinder the profile editor uses. load passes the caller's
 * callback straight to the binder, so the User result goes to that caller and nothing is stored
 * here.
 */
package cn.com.norronix.gjj.fragment.user;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.presenter.data.user.ProfileDataBinder;
import cn.com.norronix.gjj.presenter.view.user.InfoViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/service/query/user")
public class InfoFragment extends ToolbarFragment<InfoViewDelegate, ProfileDataBinder> {
    @Override
    protected Class<ProfileDataBinder> getDataBinderClass() {
        return ProfileDataBinder.class;
    }

    @Override
    protected Class<InfoViewDelegate> getViewDelegateClass() {
        return InfoViewDelegate.class;
    }

    public void load(ApiFunction<User> callback) {
        getDataBinder().load(callback);
    }

    @Override
    protected String getTitle() {
        return "个人信息查询";
    }
}
