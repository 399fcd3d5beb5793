/*
 * Lists the user's feedback messages and can look up a single one by code, forwarding both
 * requests to FeedbackDataBinder. Each time the screen resumes with a logged-in user, it reloads
 * the list and passes the result straight to the view delegate's onListResult. As a result, coming
 * back from another screen shows fresh data.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.FeedBack;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.presenter.data.overt.FeedbackDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.FeedbackViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/public/feedback")
public class FeedbackFragment extends ToolbarFragment<FeedbackViewDelegate, FeedbackDataBinder> {
    @Override
    protected Class<FeedbackDataBinder> getDataBinderClass() {
        return FeedbackDataBinder.class;
    }

    @Override
    protected Class<FeedbackViewDelegate> getViewDelegateClass() {
        return FeedbackViewDelegate.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped for guests, so no list request is made without a logged-in user.
        if(User.get().isLoggedIn()){
            load(getViewDelegate()::onListResult);
        }
    }

    public void load(ApiFunction<List<FeedBack>> result) {
        getDataBinder().load(result);
    }

    /**
     * Looks up one message by its code, independent of whatever list is currently loaded.
     */
    public void find(String code, ApiFunction<FeedBack> result) {
        getDataBinder().find(code, result);
    }

    @Override
    protected String getTitle() {
        return "留言查询";
    }
}
